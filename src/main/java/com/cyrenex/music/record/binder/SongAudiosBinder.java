/*
 * Keeps the shared player, the presenter and the on-screen status in step. The presenter's "items"
 * change starts playback. The player listener then drives the progress polling and the status
 * avatar, whose tag encodes its state. The lifecycle binders attach and detach the player listener
 * and the event bus subscription. Unbinding resets the player unless a tap on the playing avatar
 * has already handed the songs to the anchor screen by clearing shouldResetPlayer.
 */
package com.cyrenex.music.record.binder;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import app.util.CommonUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.MessageEvent;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.playback.FrameListener;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.record.presenter.SongAudiosPresenter;
import com.cyrenex.music.roam.AnchorFMingActivity;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the multi-audio playing screen. It plays the presenter's songs through the shared
 * MusicServiceManager, shows progress and one-time next and previous guides, and on a tap while
 * playing hands the songs to the anchor FM screen.
 */
public class SongAudiosBinder extends CompositeBinder {

    /**
     * Loaded from the "audio_next" and "audio_preview" preferences in the constructor, so each
     * guide keeps appearing, across launches, until its button is first tapped.
     */
    private boolean nextGuideShown = false;
    private boolean previewGuideShown = false;

    @Inject
    MusicServiceManager player;
    @BindView(R.id.progress)
    ProgressView mProgressView;
    @BindView(R.id.next)
    View mNext;
    @BindView(R.id.preview)
    View mPreview;
    @BindView(R.id.playing_status)
    SimpleDraweeView mPlayingStatus;

    @BindView(R.id.exit)
    View mExit;

    @BindView(R.id.guide_next)
    View mGuideNext;
    @BindView(R.id.guide_preview)
    View mGuidePreview;

    private User user;
    private SongAudiosPresenter presenter;

    /**
     * Cleared only on the hand-off to the anchor screen, so unbind then leaves that playback
     * running.
     */
    private boolean shouldResetPlayer = true;

    /**
     * Created while the binder is being constructed, so it posts to the constructing thread's
     * looper and progress updates run there.
     */
    private Handler handler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public final void run() {
            // The presenter's duration wins, and a value of 0 falls back to the player's reported
            // duration.
            int audioDuration = (int) presenter.audioPresenter.getDuration();
            if (audioDuration == 0) {
                audioDuration = player.getDuration();
            }
            mProgressView.setProgress(presenter.audioPresenter.getIndex(),
                    player.getProgress(), audioDuration);

            // Removing before reposting keeps at most one tick pending, so polling stays at one
            // tick every 500 ms however often it is restarted.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 500L);
        }
    };

    AudioRenderer renderer;

    /**
     * The res-scheme URIs let Fresco load these drawables by resource id.
     */
    private Uri playingMaleUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.gif_playing_male)).build();
    private Uri playingFemaleUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.gif_playing_female)).build();
    private Uri idleUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_anchor_loading)).build();
    Uri maleUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_avatar_male)).build();
    Uri femaleUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_avatar_null)).build();

    // status tags: 0 initial, 1 idle, 2 female voice playing, 3 male voice playing
    private void showIdleStatus() {
        // Returns early when already idle so the renderer and image are not reset again; the tag
        // must be set before the first call or the Integer unboxing fails.
        if ((Integer) mPlayingStatus.getTag() == 1) return;
        mPlayingStatus.setTag(1);
        if (renderer != null) {
            renderer.showIdle();
        }

        mPlayingStatus.setController(buildController(idleUri));
        mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_01);
    }

    public SongAudiosBinder(final Fragment fragment,
                            View rootView, final SongAudiosPresenter presenter, AudioRenderer renderer, User user) {
        // Views are bound and the player is injected first, because everything below uses them.
        ButterKnife.bind(this, rootView);
        Dagger.INSTANCE.inject(this);

        this.user = user;
        this.presenter = presenter;
        this.renderer = renderer;

        // Clears whatever the shared player was playing before this screen opened.
        player.reset();

        // Seeds the tag so that showIdleStatus can unbox it and move the status from 0 to idle
        // (1).
        mPlayingStatus.setTag(0);
        showIdleStatus();

        // Missing keys default to false, so the guides show on first use.
        nextGuideShown = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getBoolean("audio_next", false);
        previewGuideShown = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getBoolean("audio_preview", false);

        add(new ClickBinder(mExit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes exit through the activity's back handling, so exit behaves like the back
                // key.
                fragment.getActivity().onBackPressed();
            }
        }));
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public final void propertyChanged() {
                // The progress view is split into one piece per item.
                mProgressView.setPiecesCount(presenter.size());
                if (presenter.isEmpty()) {
                    // An empty list stops playback and clears the held anchor rather than playing
                    // nothing.
                    player.stopMusic();

                    AnchorHolder.getInstance().setAnchor(null);

                    return;
                }
                // Playback starts from the index that the presenter's audioPresenter currently
                // holds.
                player.playSongsForUser(user, presenter.getSongsForPlay(), presenter.audioPresenter.getIndex(), true);

            }
        });

        add(new LifecycleBinder() {

            @Override
            public void bind() {
                // playerListener is already set here, since Java runs field initializers before
                // the constructor body even when they are declared after it.
                player.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                player.removePlayerEventListener(playerListener);
                // Stops polling so the runnable no longer touches the views after unbinding.
                handler.removeCallbacks(progressRunnable);
                // This is false only after the avatar-tap hand-off, which keeps the songs playing
                // for the anchor screen.
                if (shouldResetPlayer) {
                    player.reset();
                    AnchorHolder.getInstance().setAnchor(null);
                }
            }
        });

        add(new ClickBinder(mPreview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At index 0 the tap does not move playback, but it still dismisses the guide.
                if (player.getCurrPlayingIndex() > 0)
                    player.playPre();
                if (!previewGuideShown) {
                    previewGuideShown = true;
                    ViewUtils.hide(mGuidePreview);
                    // commit() writes synchronously, so the flag is stored before the click
                    // handler returns.
                    PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit().putBoolean("audio_preview", true).commit();

                }

            }
        }));
        add(new ClickBinder(mNext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty playlist advances, and the guide is dismissed either way.
                if (!CommonUtils.isEmpty(player.getPlayList()))
                    player.playNext();
                if (!nextGuideShown) {
                    nextGuideShown = true;
                    ViewUtils.hide(mGuideNext);
                    PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit().putBoolean("audio_next", true).commit();

                }
            }
        }));
        add(new ClickBinder(mPlayingStatus, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Acts only in the playing states 2 and 3; taps while the status is initial or
                // idle do nothing.
                int current = (Integer) mPlayingStatus.getTag();
                switch (current) {

                    case 2:
                    case 3:
                        if (renderer != null) {
                            renderer.fadeOut();
                        }
                        // The hand-off waits for this fade to finish.
                        Animation fadeOut = AnimationUtils.loadAnimation(
                                v.getContext(), R.anim.fade_out_one_second);
                        mPlayingStatus.startAnimation(fadeOut);
                        fadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // A null list cancels the hand-off, and this screen stays open.
                                List<Song> songs = presenter.getCurrentPlayingSongs();
                                if (songs != null) {
                                    // hand the current songs over to the anchor FM screen and keep them playing
                                    shouldResetPlayer = false;
                                    Anchor anchor = new Anchor(user, songs);
                                    AnchorHolder.getInstance().setAnchor(user);
                                    // The shared RecommendAnchorPresenter gets the anchor built
                                    // from these songs and then reloads it.
                                    RecommendAnchorPresenter.getInstance().setAnchor(anchor);
                                    RecommendAnchorPresenter.getInstance().reloadAnchor();
                                    fragment.getActivity().finish();
                                    AnchorFMingActivity.start(v.getContext());
                                }

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        break;
                    case 0:
                    case 1:
                        break;
                }
            }
        }));

        add(new LifecycleBinder() {

            @Override
            public void bind() {
                // Registers this anonymous LifecycleBinder, not the outer binder, because it is
                // the object that carries the @Subscribe method.
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(MessageEvent event) {
                // Only messages about the audio currently selected in audioPresenter are shown;
                // all others are dropped.
                if (event.audioId.equals(presenter.audioPresenter.getAudioId())) {

                    Toast.makeText(Application.getContext(), event.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Start events restart progress polling and swap the avatar to the voice animation. Pause and
     * stop events halt polling, and a track switch halts it and falls back to idle.
     */
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public final void onPlayerPause() {
            handler.removeCallbacks(progressRunnable);
        }

        @Override
        public final void onPlayerStart() {
            // Removing and then posting restarts polling at once without leaving a second copy
            // queued.
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);

            // The user's gender picks male (tag 3) or female (tag 2) artwork and the matching
            // renderer state.
            if (user.isMale()) {
                int current = (Integer) mPlayingStatus.getTag();
                // Repeated start events in the same state skip rebuilding the animation.
                if (current != 3) {
                    mPlayingStatus.setTag(3);
                    if (renderer != null) {
                        renderer.showPlaying();
                    }
                    // This placeholder shows while the animated image loads.
                    mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_to);


                    // This controller has no auto-play, so the listener below starts the animated
                    // image itself once it is set.
                    com.facebook.drawee.interfaces.DraweeController controller = buildController(playingMaleUri, new com.facebook.drawee.controller.BaseControllerListener() {
                        @Override
                        public void onFinalImageSet(String id, Object callerContext, Animatable animatable) {
                            if (animatable != null) {

                                // Assumes Fresco delivers the animation as an AnimatedDrawable2;
                                // any other Animatable would make this cast throw.
                                final com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatior = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) animatable;


                                animatior.setAnimationListener(new FrameListener() {
                                    @Override
                                    public final void onFrame(int cur) {
                                        // At frame index 6 the animation stops, and the static
                                        // male avatar replaces it with ic_male_01 as its
                                        // placeholder.
                                        if (cur == 6) {
                                            animatior.stop();
                                            mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_male_01);
                                            mPlayingStatus.setController(buildController(maleUri));
                                        }
                                    }
                                });

                                animatior.start();
                            }
                        }
                    });

                    mPlayingStatus.setController(controller);
                }


            } else {
                int current = (Integer) mPlayingStatus.getTag();
                if (current != 2) {
                    mPlayingStatus.setTag(2);
                    if (renderer != null) {
                        renderer.showPlaying();
                    }
                    mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_to);

                    com.facebook.drawee.interfaces.DraweeController controller = buildController(playingFemaleUri, new com.facebook.drawee.controller.BaseControllerListener() {
                        @Override
                        public void onFinalImageSet(String id, Object callerContext, Animatable animatable) {
                            if (animatable != null) {

                                final com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatior = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) animatable;
                                animatior.start();


                                animatior.setAnimationListener(new FrameListener() {
                                    @Override
                                    public final void onFrame(int cur) {
                                        // Same frame-6 switch as in the male branch, ending on the
                                        // static female avatar.
                                        if (cur == 6) {
                                            animatior.stop();
                                            mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_female_01);
                                            mPlayingStatus.setController(buildController(femaleUri));
                                        }
                                    }
                                });


                            }
                        }
                    });
                    mPlayingStatus.setController(controller);
                }
            }

            // Guides appear one at a time, and the previous guide shows only once the next guide
            // has been dismissed.
            if (!nextGuideShown) {
                ViewUtils.show(mGuideNext);
            } else if (!previewGuideShown) {
                ViewUtils.show(mGuidePreview);
            }
        }

        @Override
        public final void onPlayerStop() {
            handler.removeCallbacks(progressRunnable);
        }

        @Override
        public final void onMusicSwitch(SongInfo songInfo) {
            int currPlayingIndex = player.getCurrPlayingIndex();
            // Guards the presenter lookup when the player's index runs past the presenter's items;
            // for example, index 4 with 3 items skips the update.
            if (currPlayingIndex < presenter.size()) {
                presenter.audioPresenter.setAudioAt(currPlayingIndex, presenter.get(currPlayingIndex).audioSignal);
            }
            handler.removeCallbacks(progressRunnable);
            // Shows the new track at zero progress until onPlayerStart restarts polling.
            mProgressView.setProgress(presenter.audioPresenter.getIndex(), 0L, 1);
            // Returns the avatar to idle (tag 1), so the next onPlayerStart replays the voice
            // animation.
            showIdleStatus();

        }
    };

    /**
     * Auto-plays animated images; it is used for the idle image and the static avatars.
     */
    static com.facebook.drawee.interfaces.DraweeController buildController(Uri uri) {
        return com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true).build();
    }

    /**
     * Leaves auto-play off and reports image events to the listener, which onPlayerStart uses to
     * start and stop the animation by hand.
     */
    private static com.facebook.drawee.interfaces.DraweeController buildController(Uri uri, com.facebook.drawee.controller.ControllerListener listener) {
        return com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri)
                .setControllerListener(listener).build();

    }


}
