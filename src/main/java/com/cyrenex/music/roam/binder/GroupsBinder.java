/*
 * Wires the screen that lists groups. After binding its views it sets the toolbar title and
 * attaches toolbar, pull-to-refresh and loading-state binders to the same presenter. It then fills
 * the RecyclerView through an adapter built from that presenter. The adapter chooses a mapper by
 * item type key, and only "channel" and "roam" have mappers registered here.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.LoadingStateBinder;
import com.cyrenex.music.mapper.RoamCallUserMapper;
import com.cyrenex.music.mapper.RoamChannelMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.roam.GroupsActivity;
import com.cyrenex.music.roam.presenter.GroupsPresenter;
import com.cyrenex.music.widget.LoadingLayout;

public class GroupsBinder extends CompositeBinder {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;


    public GroupsBinder(final GroupsActivity activity, View root, GroupsPresenter presenter, String title) {
        ButterKnife.bind(this, root);
        mWToolbar.setHeaderTitle(title);

        add(new ActivityToolbarBinder(activity, mWToolbar));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new LoadingStateBinder(presenter, mLoadingLayout, true));

        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        // Uses the same two mappers as MusicCallBinder, but no load-more scroll listener is
        // attached here.
        list.setAdapter(new RecyclerListAdapter.Builder()
                .register("channel", new RoamChannelMapper())
                .register("roam", new RoamCallUserMapper())
                .build(presenter));
    }
}
