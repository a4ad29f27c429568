/*
 * Binds one song row of a user's song feed: the song name with its singer, mood and source, a tap
 * that starts FM from this song, a menu, an "all songs" tag and deletion. The tag, the menu
 * handler and the row's enabled state are set when the user presenter's "isMine" property changes,
 * because they depend on whose feed this is. A successful delete removes the song from
 * SongRepository and posts a MessageReadEvent. SongFeedsBinder receives that event and drops the
 * row from the list.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.SongFeedPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;
import com.cyrenex.music.songs2.SongRepository;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SongFeedBinder extends CompositeBinder {
    @BindView(R.id.tag_all)
    TextView mTagAll;
    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.mood)
    TextView mMood;
    @BindView(R.id.menu)
    View mMenu;
    @BindView(R.id.song_container)
    View songContainer;
    @BindView(R.id.source_from)
    TextView mSource;

    public SongFeedBinder(View view, final SongFeedPresenter feedPresenter, SongFeedsPresenter feedsPresenter) {
        ButterKnife.bind(this, view);
        add(new SongNameWithSingerBinder(feedPresenter.songPresenter, mSongName));
        add(new SongMoodBinder(feedPresenter.songPresenter, mMood, true));
        add(new SongSourceBinder(feedPresenter.songPresenter, mSource));
        add(new ClickBinder(songContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a followed user's song starts playing on tap, as an anchor whose list holds
                // just this song. Otherwise a toast says the user must follow before playback can
                // start from a chosen song.
                if (feedPresenter.userPresenter.getFollowed()) {
                    CommonUtils.switchToFm(
                            new Anchor(feedPresenter.userPresenter.getUser(), new ArrayList<Song>() {
                                {
                                    add(feedPresenter.songPresenter.getSong());
                                }
                            }), true);
                } else {
                    ToastUtils.show(Application.getInstance(),"收听后可以从选定歌曲开始播放");
                }
            }
        }));

        feedPresenter.userPresenter.addPropertyChangeListener("isMine",
                new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // The tag shows only on the row whose song is next in the queue. Its
                        // number is the feed size minus the broadcasting songs minus one, so 10
                        // items with 3 broadcasting gives 7 minus... that is, 10 − 3 − 1 = 6.
                        if (feedsPresenter.isNextInQueue(feedPresenter.songPresenter.getSongId())) {
                            final int broadcastSongsCount = feedsPresenter.getBroadcastSongsCount();
                            final int itemCount = feedsPresenter.size();
                            mTagAll.setVisibility(View.VISIBLE);
                            mTagAll.setText(mTagAll.getResources().getString(R.string.all_songs, itemCount
                                    - broadcastSongsCount - 1));
                        } else {
                            mTagAll.setVisibility(View.GONE);
                        }

                        final boolean isMine = feedPresenter.userPresenter.getIsMine();
                        // The click listener is replaced on every "isMine" change and captures the
                        // value current at that moment. Inside the lambda, this is the anonymous
                        // PropertyListener, not the SongFeedBinder.
                        mMenu.setOnClickListener(v -> AtTextBinderHelper.createSourceLinkMenuDialog(view.getContext(),
                                new SongFeedMenuClickListener(this, isMine, feedPresenter, view), isMine).show());
                        // On someone else's feed the whole row is enabled only while the song is
                        // playable. On the viewer's own feed the enabled state is left as it is.
                        if (!isMine) {
                            final boolean playable = feedPresenter.songPresenter.getPlayable();
                            view.setEnabled(playable);
                        }
                    }
                });
        feedPresenter.songPresenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // On success the song is removed from the repository before the event is posted.
                // On failure a retry-later toast is shown and the row stays.
                if (feedPresenter.songPresenter.getDeleteSuccess()) {
                    SongRepository.instance.deleteSong(feedPresenter.songPresenter.getSong());
                    EventBus.getDefault().post(new MessageReadEvent(
                            feedPresenter.songPresenter.getSong()));
                } else {
                    ToastUtils.show(Application.getInstance(), "删除失败，请稍后重试!");
                }
            }
        });

    }
}
