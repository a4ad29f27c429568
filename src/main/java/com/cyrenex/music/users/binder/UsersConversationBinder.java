/*
 * Sets up the user picker list behind UsersConversationSelectableFragment. It binds the toolbar,
 * list, loading layout and refresh view, and adds the same refresh, toolbar, empty-state,
 * scroll-to-top and load-more binders as UsersBinder. It renders "user" items with
 * UserConversationSelectMapper. There is no type switch, title setting or tips icon here.
 */
package com.cyrenex.music.users.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.mapper.UserConversationSelectMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.users.presenter.UsersPresenter;
import com.cyrenex.music.widget.LoadingLayout;

public class UsersConversationBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar             mWToolbar;
    @BindView(R.id.list)
    RecyclerView         mList;
    @BindView(R.id.loading_layout)
    LoadingLayout        mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout   mSwipeRefreshLayout;


    public UsersConversationBinder(BaseFragment fragment, UsersPresenter presenter, View view) {
        // Binding comes first because every child binder below is handed one of these fields.
        ButterKnife.bind(this, view);

        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_user, true));
        add(new ScrollToTopBinder(mList, mWToolbar));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));

        mList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // The mapper is the only difference in rows from UsersBinder. Sharing the room is handled
        // by the fragment's FMRoomShareEvent subscriber, not by this binder.
        builder.put("user", new UserConversationSelectMapper());
        mList.setAdapter(builder.build(presenter));

    }
}
