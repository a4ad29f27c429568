/*
 * Builds a user's song-feed screen: the toolbar, empty and loading states, a RecyclerView that
 * loads more as it scrolls, and a play button. The adapter picks a mapper for each item type, and
 * every mapper shares the one SongFeedsPresenter. A child Bindable listens on the EventBus only
 * while bound and removes the row named in each MessageReadEvent. The play button is hidden on the
 * viewer's own feed. Otherwise it starts FM with the owner's broadcasting songs, or asks for the
 * owner's anchor by id.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.mapper.SongBroadcastingFeedMapper;
import com.cyrenex.music.mapper.SongFeedHeaderMapper;
import com.cyrenex.music.mapper.SongFeedMapper;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongFeedsBinder extends CompositeBinder {
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.play)
    TextView play;

    public SongFeedsBinder(final BaseFragment fragment, final SongFeedsPresenter feedsPresenter, View view) {
        ButterKnife.bind(this, view);
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new EmptyStateBinder(feedsPresenter, mLoadingLayout, R.string.empty_songs, true));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, feedsPresenter));
        mSwipeRefreshLayout.setEnabled(false);
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(feedsPresenter)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The keys "song", "song_broadcasting" and "user" must match the item types the presenter
        // produces, so each row gets the mapper meant for it.
        mRecyclerView.setAdapter(new RecyclerListAdapter.Builder<>()
                .addMapper("song", new SongFeedMapper(feedsPresenter))
                .addMapper("song_broadcasting", new SongBroadcastingFeedMapper(feedsPresenter))
                .addMapper("user", new SongFeedHeaderMapper(feedsPresenter)).build(feedsPresenter));
        // The button text updates on every "items" change: "play" when any song is broadcasting,
        // and a casual-listening label otherwise.
        feedsPresenter.addPropertyChangeListener("items",
                new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        final int broadcastSongsCount = feedsPresenter.getBroadcastSongsCount();
                        if (broadcastSongsCount > 0) {
                            play.setText("播放");
                        } else {
                            play.setText("随便听听");
                        }
                    }
                });
        // The anonymous Bindable registers itself, not the SongFeedsBinder, in bind and
        // unregisters in unbind, so events arrive only between those calls.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
                Logger.debug("PostsBinder", "register" + this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(MessageReadEvent event) {
                // Runs on the main thread and removes the item keyed by the song's sharedUrl.
                // SongFeedBinder posts this event after a successful delete.
                feedsPresenter.removeByItemId(event.song.sharedUrl);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
                Logger.debug("PostsBinder", "unRegister" + this);
            }
        });
        // Checked once, at construction. A later change to getIsMine does not change the button's
        // visibility.
        if (feedsPresenter.getIsMine()){
            play.setVisibility(View.GONE);
        }else {
            play.setVisibility(View.VISIBLE);
        }
        add(new ClickBinder(play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final User owner = feedsPresenter.getOwner();
                // Nothing happens while the owner is unknown. With broadcasting songs, FM starts
                // with an anchor for the owner that holds a new list of all of them. With none,
                // the recommend presenter loads the owner's anchor by id.
                if (owner != null) {
                    if (feedsPresenter.getBroadcastSongsCount() > 0){
                        CommonUtils.switchToFm(
                                new Anchor(feedsPresenter.getOwner(),
                                        new ArrayList<Song>(){
                                            {
                                                addAll(feedsPresenter.getBroadcastSongs());
                                            }
                                        }), true);
                    }else {
                        RecommendAnchorPresenter.getInstance().loadAnchorById(owner.id);
                    }
                }
            }
        }));
    }
}
