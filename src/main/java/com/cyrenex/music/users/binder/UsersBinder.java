/*
 * Sets up the user list screen for one UsersFragment type. The constructor binds the toolbar,
 * list, loading layout, refresh view and tips icon. A switch on the type then picks the toolbar
 * title and the UserItemBinderConfig that UserMapper uses for every row. After that it adds child
 * binders for refresh, toolbar, empty state, scroll-to-top and load-more, and gives the list a
 * vertical layout and an adapter built on the presenter.
 */
package com.cyrenex.music.users.binder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.dialog.TipsDialog;
import com.cyrenex.music.mapper.UserMapper;
import com.cyrenex.music.model.UserItemBinderConfig;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.users.UsersFragment;
import com.cyrenex.music.users.presenter.UsersPresenter;
import com.cyrenex.music.widget.LoadingLayout;

public class UsersBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar             mWToolbar;
    @BindView(R.id.list)
    RecyclerView         mList;
    @BindView(R.id.loading_layout)
    LoadingLayout        mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout   mSwipeRefreshLayout;
    @BindView(R.id.tips)
    ImageView tipsView;

    public UsersBinder(BaseFragment fragment, UsersPresenter presenter, View view, int type) {
        ButterKnife.bind(this, view);
        // Hidden for every type unless the switch below turns it back on.
        tipsView.setVisibility(View.GONE);
        // The followed, fans, block and mutual-follower types keep this common config. The
        // room-user type and unknown types also keep it and get no title from the switch.
        UserItemBinderConfig binderConfig = UserItemBinderConfig.common;
        switch (type) {
            case UsersFragment.TYPE_FOLLOWED:
                mWToolbar.setHeaderTitle(fragment.getString(R.string.title_toolbar_followed));
                break;
            case UsersFragment.TYPE_FANS:
                mWToolbar.setHeaderTitle(fragment.getString(R.string.title_toolbar_fans));
                break;
            case UsersFragment.TYPE_LISTENER:
                // For listeners, the title follows the presenter's totalCount instead of being
                // fixed. For example, a count of 12 is formatted into title_toolbar_listening_you.
                // Until the property changes, no title is set here.
                presenter.addPropertyChangeListener("totalCount", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        mWToolbar.setHeaderTitle(fragment.getString(R.string.title_toolbar_listening_you, presenter.getTotalCount()));
                    }
                });
                binderConfig = UserItemBinderConfig.listener;
                // The tips icon is shown only for listeners, whose tips its click handler below
                // opens.
                tipsView.setVisibility(View.VISIBLE);
                break;
            case UsersFragment.TYPE_POST_FOLLOWED:
                mWToolbar.setHeaderTitle(fragment.getString(R.string.title_toolbar_post_followed));
                binderConfig = UserItemBinderConfig.signal;
                break;
            case UsersFragment.TYPE_LISTENING:
                binderConfig = UserItemBinderConfig.listening;
                // Unlike the other cases, this title is a literal string rather than a string
                // resource.
                mWToolbar.setHeaderTitle("正在收听");
                break;
            case UsersFragment.TYPE_BLOCK:
                mWToolbar.setHeaderTitle(fragment.getString(R.string.title_toolbar_block_list));
                break;
            case UsersFragment.TYPE_MUTUAL_FOLLOWER:
                mWToolbar.setHeaderTitle(fragment.getString(R.string.title_toolbar_followed_each_other));
                break;
        }

        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_user, true));
        add(new ScrollToTopBinder(mList, mWToolbar));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));

        mList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // binderConfig is fixed by the switch above and read once here, so every row on this
        // screen uses the same config.
        builder.put("user", new UserMapper(binderConfig));
        mList.setAdapter(builder.build(presenter));
        // The handler is added for every type, but a hidden view takes no clicks, so in practice
        // it fires only for the listener type.
        add(new ClickBinder(tipsView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is read at click time, not when the binder is built.
                Context context = fragment.getContext();
                new TipsDialog(context, R.string.tips_listener).show();
            }
        }));
    }
}
