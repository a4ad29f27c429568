/*
 * Wires a swipe-to-refresh list of online users to a UsersPresenter. The constructor binds the
 * three views and adds child binders for refresh, empty state and load-more on scroll. It then
 * gives the list a vertical layout and an adapter that renders "user" items with OnlineUserMapper.
 * Unlike UsersBinder, it binds no toolbar and takes no type.
 */
package com.cyrenex.music.users.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.mapper.OnlineUserMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.users.presenter.UsersPresenter;
import com.cyrenex.music.widget.LoadingLayout;

public class OnlineUsersBinder extends CompositeBinder {
    @BindView(R.id.list)
    RecyclerView         mList;
    @BindView(R.id.loading_layout)
    LoadingLayout        mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout   mSwipeRefreshLayout;

    public OnlineUsersBinder(BaseFragment fragment, UsersPresenter presenter, View view) {
        // Views must be bound before the child binders are created, since each child binder
        // receives one of these fields.
        ButterKnife.bind(this, view);
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_user, true));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));

        mList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // OnlineUserMapper is registered under the key "user", the only key this adapter is given.
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.put("user", new OnlineUserMapper());
        mList.setAdapter(builder.build(presenter));
    }
}
