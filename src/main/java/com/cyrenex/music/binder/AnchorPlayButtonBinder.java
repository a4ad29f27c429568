/*
 * Keeps an overlay play icon and a tap target in step with the shared music player for one anchor
 * presenter. Two children are added: a bindable that registers a player listener and syncs the
 * icon on bind, and a click binder that toggles playback. Every branch first checks that the
 * global StateNotifier state equals the presenter's play mode, so only the presenter whose mode is
 * active reacts; otherwise the icon and player are left alone.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import com.lzx.musiclibrary.manager.MusicManager;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.AnchorPresenter;

public class AnchorPlayButtonBinder extends CompositeBinder {

    private AnchorPresenter presenter;
    private View container;
    private ImageView playIcon;

    public AnchorPlayButtonBinder(final AnchorPresenter presenter, final View container, final ImageView playIcon, final MusicManager musicManager) {
        this.playIcon = playIcon;
        this.container = container;
        this.presenter = presenter;
        add(new Bindable() {
            @Override
            public void bind() {
                // The listener is registered before the initial sync, so start and pause events
                // after bind keep the icon current.
                musicManager.addPlayerEventListener(playerListener);

                // Initial sync: playing hides the icon, paused shows it with a pause image, and
                // any other player state leaves the icon as it was.
                if (presenter.getPlayMode() == StateNotifier.getInstance().getState()) {
                    if (musicManager.isPlaying()) {
                        playIcon.setVisibility(View.GONE);
                    }else if (musicManager.isPaused()) {
                        // Audio-signal songs get their own pause image; onPlayerPause repeats the
                        // same choice, so a change here belongs there too.
                        if(presenter.songsPresenter.songPresenter.isAudioSignal()) {
                            playIcon.setImageResource(R.drawable.ic_music_audio_pause);
                        }else {
                            playIcon.setImageResource(R.drawable.ic_pause);
                        }
                        playIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A field of the anonymous bindable, so the instance added in bind is the same one
            // removed in unbind.
            private SimplePlayerEventListener playerListener = new SimplePlayerEventListener(){
                @Override
                public void onPlayerPause() {
                    if (StateNotifier.getInstance().getState() == presenter.getPlayMode()) {
                        if(presenter.songsPresenter.songPresenter.isAudioSignal()) {
                            playIcon.setImageResource(R.drawable.ic_music_audio_pause);
                        }else {
                            playIcon.setImageResource(R.drawable.ic_pause);
                        }
                        playIcon.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlayerStart() {
                    if (StateNotifier.getInstance().getState() == presenter.getPlayMode()) {
                        playIcon.setVisibility(View.GONE);
                    }
                }
            };

            @Override
            public void unbind() {
                musicManager.removePlayerEventListener(playerListener);
            }
        });

        add(new ClickBinder(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing pauses and paused resumes; if the player is neither, or another mode is
                // active, the tap does nothing.
                if (StateNotifier.getInstance().getState() == presenter.getPlayMode()) {
                    if (musicManager.isPlaying()) {
                        musicManager.pauseMusic();
                    } else if (musicManager.isPaused()) {
                        musicManager.resumeMusic();
                    }
                }
            }
        }));
    }
}
