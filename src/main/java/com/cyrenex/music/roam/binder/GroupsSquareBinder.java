/*
 * Binds the group square list: a RecyclerView whose adapter maps the two item types in
 * GroupUserListItem.ITEM_TYPE to the group-row and square-row mappers, plus refresh and
 * loading-state binders on the same presenter. An inner Bindable subscribes to EventBus only while
 * it is bound, and it reloads the presenter whenever a Placeholder event is posted.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.LoadingStateBinder;
import com.cyrenex.music.misc.Placeholder;
import com.cyrenex.music.mapper.GroupSquareGroupMapper;
import com.cyrenex.music.mapper.GroupSquareMapper;
import com.cyrenex.music.model.GroupUserListItem;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.roam.presenter.GroupsSquarePresenter;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupsSquareBinder extends CompositeBinder {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    public GroupsSquareBinder(View view, GroupsSquarePresenter presenter) {
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Index 0 of ITEM_TYPE goes to GroupSquareGroupMapper and index 1 to GroupSquareMapper, so
        // the array must hold at least two keys.
        mRecyclerView.setAdapter((new RecyclerListAdapter.Builder()).register(GroupUserListItem.ITEM_TYPE[0], new GroupSquareGroupMapper()).
                register(GroupUserListItem.ITEM_TYPE[1], new GroupSquareMapper()).build(presenter));

        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new LoadingStateBinder(presenter, mLoadingLayout, true));

        add(new Bindable() {
            @Override
            public void bind() {
                // Registers the anonymous Bindable itself, since it carries the @Subscribe method,
                // so events arrive only between bind and unbind.
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(Placeholder placeholder) {
                // The event is delivered on the main thread, so refresh is called from the UI
                // thread.
                presenter.refresh();
            }
        });
    }

}
