/*
 * Builds the broadcast songs screen: a toolbar, an empty state, a refresh binder with
 * pull-to-refresh turned off, and a list whose adapter creates song and user rows from one
 * BroadcastSongsPresenter. A tip view opens a dialog whose text is read from shared preferences.
 * While bound, a lifecycle binder is subscribed to the event bus, so items removed elsewhere are
 * dropped from this list.
 */
package com.cyrenex.music.binder;

import android.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.ItemRemovedEvent;
import com.cyrenex.music.helper.DialogHelper;
import com.cyrenex.music.item.SongItemFactory;
import com.cyrenex.music.item.UserItemFactory;
import com.cyrenex.music.presenter.BroadcastSongsPresenter;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastingSongFeedsBinder extends CompositeBinder {
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.broadcast_tip)
    View mBroadcastTip;
    
    public BroadcastingSongFeedsBinder(BaseFragment fragment, final BroadcastSongsPresenter presenter, View view) {
        // Fills the view fields; every binder and listener below depends on them being non-null.
        ButterKnife.bind(this, view);
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_songs));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        // Pull-to-refresh is switched off for this list, even though LoadingRefreshBinder is still
        // added.
        mSwipeRefreshLayout.setEnabled(false);
        add(new ListBinder(mRecyclerView, new PresenterDataSource(presenter)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Two row types are registered, "song" and "user", and each factory also receives the
        // presenter.
        builder.register("song", new SongItemFactory(presenter));
        builder.register("user", new UserItemFactory(presenter));
        mRecyclerView.setAdapter(builder.build(presenter));

        add(new ClickBinder(mBroadcastTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text comes from the "broadcastDesc" preference; when that key is absent,
                // getString returns the bundled guide_broadcast_desc string instead.
                DialogHelper.showTip(mBroadcastTip.getContext(), PreferenceManager.getDefaultSharedPreferences(Application.getAppContext()).getString("broadcastDesc", Application.getAppContext().getString(R.string.guide_broadcast_desc)));
            }
        }));


        add(new LifecycleBinder() {
            @Override
            public void bind() {
                // Here this is the anonymous LifecycleBinder, not the outer binder, so it is the
                // object that owns the subscriber method below. EventBus rejects a second register
                // of the same object, so bind and unbind must alternate.
                EventBus.getDefault().register(this);
                Logger.debug("PostsBinder", "register" + this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
                Logger.debug("PostsBinder", "unRegister" + this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(ItemRemovedEvent event) {
                presenter.removeByItemId(event.item.sharedUrl);
            }
        });
    }
}
