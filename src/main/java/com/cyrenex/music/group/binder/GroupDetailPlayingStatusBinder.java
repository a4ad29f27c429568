/*
 * Keeps a group song's playing indicator in step with the shared player and the song presenter.
 * The constructor wires taps on the indicator and star views, a name listener that starts the
 * presenter's song, and a Bindable that, while bound, adds playerEventListener to mMusicManager
 * and registers on the EventBus. Player callbacks and bus events act only when their song matches
 * songPresenter's song, and they switch statusImage, secondaryView and indicatorView through
 * CommonUtils. When playback completes, the binder asks groupPresenter to load the group song
 * again.
 */
package com.cyrenex.music.group.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.lzx.musiclibrary.cache.CacheUtils;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.AnchorEvent;
import com.cyrenex.music.event.PlayStartEvent;
import com.cyrenex.music.group.presenter.GroupDetailPresenter;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.service.MusicErrorService;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailPlayingStatusBinder extends CompositeBinder {
    private ImageView statusImage;
    private SongPresenter songPresenter;
    private View indicatorView;
    private View secondaryView;
    private GroupDetailPresenter groupPresenter;

    @Inject
    protected MusicServiceManager mMusicManager;

    public GroupDetailPlayingStatusBinder(final ImageView statusImage, View indicatorView,
                                          final View secondaryView, final TextView nameView,
                                          final GroupDetailPresenter groupPresenter, final SongPresenter songPresenter, final View starView) {
        // Injection comes first, and the listeners below read mMusicManager only when they fire.
        Dagger.INSTANCE.injectGroupDetailPlayingStatusBinder(this);
        this.statusImage = statusImage;
        this.groupPresenter = groupPresenter;
        this.songPresenter = songPresenter;
        this.indicatorView = indicatorView;
        this.secondaryView = secondaryView;

        add(new ClickBinder(indicatorView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongInfo playingMusic = mMusicManager.getCurrPlayingMusic();

                // With no current song the tap does nothing.
                if (playingMusic != null) {
                    MusicErrorService.getInstance().parseSongWithRetry(playingMusic.getSongId(), 0);
                }
            }
        }));
        add(new ClickBinder(starView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no song id there is nothing to star, so the star keeps its state.
                if (songPresenter.getSongId() == null) {
                    return;
                }
                // The selected flag holds the current star state. The opposite is requested and
                // the view flips at once, without waiting for the response.
                boolean sub = starView.isSelected();
                groupPresenter.starSong(songPresenter.getSongId(), !sub);
                starView.setSelected(!sub);
            }
        }));
        songPresenter.addPropertyChangeListener("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                nameView.setText(songPresenter.getName());
                Song s = songPresenter.getSong();
                if (s != null) {
                    // Calls playSongs with a one-song list starting at index 0 whenever the name
                    // changes and a song is held.
                    mMusicManager.playSongs(new ArrayList<SongInfo>(1) {{
                        add(s.toSongInfo());
                    }}, 0);
                }
            }
        });
        add(new Bindable() {
            @Override
            public void bind() {
                mMusicManager.addPlayerEventListener(playerEventListener);
                // Here this is the anonymous Bindable, whose two @Subscribe methods are the bus
                // handlers. The listener and the registration last from bind until unbind.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PlayStartEvent playStart) {
                // Events carry only an id, so a SongInfo holding just that id is matched against
                // the presenter's song.
                SongInfo info = new SongInfo();
                info.setSongId(playStart.id);
                if (CommonUtils.matchesSongInfo(info, songPresenter.getSong())) {
                    CommonUtils.showSecondView(statusImage, secondaryView, indicatorView, null);
                }
            }

            @Override
            public void unbind() {
                mMusicManager.removePlayerEventListener(playerEventListener);
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(AnchorEvent anchorEvent) {
                SongInfo info = new SongInfo();
                info.setSongId(anchorEvent.id);
                if (CommonUtils.matchesSongInfo(info, songPresenter.getSong())) {
                    CommonUtils.showLastView(statusImage, secondaryView, indicatorView);
                    ToastUtils.show(Application.getInstance(), anchorEvent.name);
                }
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this listener and
     * playingAnimationRunner exist before bind can use them.
     */
    private SimplePlayerEventListener playerEventListener = new SimplePlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo song) {
            Song info = songPresenter.getSong();
            if (CommonUtils.matchesSongInfo(song, info)) {
                // For the matching song, the secondary view is shown only while its URL is not
                // cached.
                if (!CacheUtils.isMusicCached(song.getSongUrl()))
                    CommonUtils.showSecondView(statusImage, secondaryView, indicatorView, null);
            }
        }

        @Override
        public void onPlayCompletion() {
            // The reloaded song reaches songPresenter, whose name listener plays it if a name
            // change fires.
            groupPresenter.loadGroupSong();
        }

        @Override
        public void onPlayerPause() {
            // Drops an animation start that was posted but has not run yet, so it cannot replace
            // the still frame set next.
            statusImage.removeCallbacks(playingAnimationRunner);
            statusImage.setImageResource(R.drawable.ic_playing_state_01);
        }

        @Override
        public void onPlayerStart() {
            SongInfo songInfo = mMusicManager.getCurrPlayingMusic();
            if (CommonUtils.matchesSongInfo(songInfo, songPresenter.getSong())) {
                statusImage.post(playingAnimationRunner);
                CommonUtils.showFirstView(statusImage, secondaryView, indicatorView, null);
                // Seeking only while progress is under 1000 ms makes the jump happen near the
                // start and not on a later resume. The target is the duration times
                // getStartTimeMillis().
                if (songInfo.getStartTimeMillis() != 0
                        && mMusicManager.getDuration() > 10000 //大于10s
                        && mMusicManager.getProgress() < 1000) { //当前小于1s
                    mMusicManager.seekTo((int) (mMusicManager.getDuration() * songInfo.getStartTimeMillis()));
                    Logger.debugFormat("SongPlayingStatusBinder", "on seek %s", songInfo.getSongName());
                }
            }
        }

        @Override
        public void onPlayerStop() {
            statusImage.setImageResource(R.drawable.ic_playing_state_01);
        }
    };

    private Runnable playingAnimationRunner = new Runnable() {
        @Override
        public void run() {
            // The cast below needs animate_playing to be an animation drawable.
            statusImage.setImageResource(R.drawable.animate_playing);
            ((AnimationDrawable) statusImage.getDrawable()).start();
        }
    };
}
