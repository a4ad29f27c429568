/*
 * Drives a play-state icon and a three-view switch (icon, indicator, play view) for one song row.
 * It reacts to the songs presenter's "items" changes, to player callbacks from the injected
 * MusicServiceManager, and to PlayStartEvent and AnchorEvent from the default EventBus. Dagger
 * injection in the constructor fills mMusicManager before any listener can run. The player
 * listener and the EventBus subscription are live only between bind and unbind of the child
 * Bindable. Most handlers first compare presenter.getPlayMode() with StateNotifier's global state,
 * then match the playing song against the presenter's song, so only the matching row reacts.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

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
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.AnchorEvent;
import com.cyrenex.music.event.PlayStartEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.service.MusicErrorService;
import com.cyrenex.music.service.MusicServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorPlayingStatusBinder extends CompositeBinder {

    private ImageView icon;
    private AnchorPresenter presenter;
    private View playView;
    private View indicatorView;

    public AnchorPlayingStatusBinder(ImageView icon, View playView, View indicatorView, AnchorPresenter presenter) {
        // Injection must come first because the listeners below read mMusicManager. Field
        // initializers such as playerListener have already run by this point, so they exist when
        // bind registers them.
        Dagger.INSTANCE.inject(this);
        this.icon = icon;
        this.presenter = presenter;
        this.playView = playView;
        this.indicatorView = indicatorView;
        add(new ClickBinder(playView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the play view retries parsing of whatever song is currently playing,
                // starting from retry count 0; with nothing playing the tap does nothing.
                SongInfo currPlayingMusic = mMusicManager.getCurrPlayingMusic();
                if (null != currPlayingMusic) {
                    MusicErrorService.getInstance().parseSongWithRetry(currPlayingMusic.getSongId(), 0);
                }
            }
        }));

        presenter.songsPresenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // When the player is neither playing nor paused, the icon shows the static first
                // frame, or is cleared when the list has no items.
                if (!mMusicManager.isPlaying() && !mMusicManager.isPaused()) {
                    if (presenter.songsPresenter.isEmpty()) {
                        AnchorPlayingStatusBinder.this.icon.setImageDrawable(null);
                    } else {
                        if (AnchorPlayingStatusBinder.this.presenter.songsPresenter.songPresenter.isAudioSignal()) {
                            AnchorPlayingStatusBinder.this.icon.setImageResource(R.drawable.ic_audio_playing_state_01);
                        } else {
                            AnchorPlayingStatusBinder.this.icon.setImageResource(R.drawable.ic_playing_state_01);
                        }
                    }
                } else {
                    // When playing or paused, only the row whose song matches the current track is
                    // updated. Posting the task defers the animation start until the view's
                    // message queue runs it.
                    if (CommonUtils.matchesSongInfo(mMusicManager.getCurrPlayingMusic(), AnchorPlayingStatusBinder.this.presenter.songsPresenter.songPresenter.getSong())) {
                        if (mMusicManager.isPlaying()) {
                            AnchorPlayingStatusBinder.this.icon.post(updateIconTask);
                        } else if (mMusicManager.isPaused()) {
                            if (AnchorPlayingStatusBinder.this.presenter.songsPresenter.songPresenter.isAudioSignal()) {
                                AnchorPlayingStatusBinder.this.icon.setImageResource(R.drawable.ic_audio_playing_state_01);
                            } else {
                                AnchorPlayingStatusBinder.this.icon.setImageResource(R.drawable.ic_playing_state_01);
                            }
                        }
                    }
                }
            }
        });

        add(new Bindable() {
            @Override
            public void bind() {
                mMusicManager.addPlayerEventListener(playerListener);
                // This registers the anonymous Bindable, not the outer binder, so EventBus finds
                // the @Subscribe methods declared below.
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                mMusicManager.removePlayerEventListener(playerListener);
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PlayStartEvent event) {
                // Events arriving while this presenter's play mode is not the global state are
                // ignored.
                if (presenter.getPlayMode() != StateNotifier.getInstance().getState()) {
                    return;
                }

                // A SongInfo carrying only the event's ID is built so matchesSongInfo can compare
                // it with the presenter's song.
                SongInfo info = new SongInfo();
                info.setSongId(event.id);

                if (CommonUtils.matchesSongInfo(info, presenter.songsPresenter.songPresenter.getSong())) {
                    CommonUtils.showSecondView(icon, indicatorView, playView, null);
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(AnchorEvent event) {
                if (presenter.getPlayMode() != StateNotifier.getInstance().getState()) {
                    return;
                }

                SongInfo info = new SongInfo();
                info.setSongId(event.id);

                if (CommonUtils.matchesSongInfo(info, presenter.songsPresenter.songPresenter.getSong())) {
                    CommonUtils.showLastView(icon, indicatorView, playView);
                    // Shows the event's name as a toast on the application context.
                    ToastUtils.show(Application.getInstance(), event.name);
                }
            }
        });
    }

    /**
     * Set through MusicManagerInjector by the Dagger inject call in the constructor; it is null
     * before that call.
     */
    protected MusicServiceManager mMusicManager;

    /**
     * Swaps in an animated drawable and starts it; the cast requires both drawable resources to be
     * AnimationDrawables.
     */
    private Runnable updateIconTask = new Runnable() {
        @Override
        public void run() {
            if (presenter.songsPresenter.songPresenter.isAudioSignal()) {
                icon.setImageResource(R.drawable.animate_audio_playing);
            } else {
                icon.setImageResource(R.drawable.animate_playing);
            }
            ((AnimationDrawable) icon.getDrawable()).start();
        }
    };

    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onPlayerStart() {
            // A start while another mode is active resets this icon to its static frame instead of
            // animating it.
            if (presenter.getPlayMode() != StateNotifier.getInstance().getState()) {
                if (presenter.songsPresenter.songPresenter.isAudioSignal()) {
                    icon.setImageResource(R.drawable.ic_audio_playing_state_01);
                } else {
                    icon.setImageResource(R.drawable.ic_playing_state_01);
                }
                return;
            }

            if (CommonUtils.matchesSongInfo(mMusicManager.getCurrPlayingMusic(), presenter.songsPresenter.songPresenter.getSong())) {
                icon.post(updateIconTask);
                CommonUtils.showFirstView(icon, indicatorView, playView, null);
            }
        }

        @Override
        public void onPlayerPause() {
            // After the mode check, pause sets the static frame without checking which song is
            // playing.
            if (presenter.getPlayMode() != StateNotifier.getInstance().getState()) {
                return;
            }

            if (presenter.songsPresenter.songPresenter.isAudioSignal()) {
                icon.setImageResource(R.drawable.ic_audio_playing_state_01);
            } else {
                icon.setImageResource(R.drawable.ic_playing_state_01);
            }
            Logger.debug("SongPlayingStatusBinder", "paused");
        }

        @Override
        public void onMusicSwitch(SongInfo info) {
            if (presenter.getPlayMode() != StateNotifier.getInstance().getState()) {
                return;
            }

            // The views switch only when the new track matches this row and its URL is not in the
            // music cache.
            if (CommonUtils.matchesSongInfo(info, presenter.songsPresenter.songPresenter.getSong())
                    && !CacheUtils.isMusicCached(info.getSongUrl())) {
                CommonUtils.showSecondView(icon, indicatorView, playView, null);
            }
        }

        @Override
        public void onPlayerStop() {
            // Stop resets the icon regardless of play mode or song.
            if (presenter.songsPresenter.songPresenter.isAudioSignal()) {
                icon.setImageResource(R.drawable.ic_audio_playing_state_01);
            } else {
                icon.setImageResource(R.drawable.ic_playing_state_01);
            }
        }
    };
}
