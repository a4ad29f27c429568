/*
 * Drives a playback screen around one status image (mPlayingStatus) whose integer tag moves
 * between idle, loading and playing states. Presenter property listeners react to loading, error,
 * mode and item changes. When items arrive, the songs go to the player and playerEventListener is
 * attached; its switch and start callbacks then swap the status image, hide the mode tabs and show
 * first-run guides. Clicks on the status image branch on that tag. Guide flags are read from
 * default SharedPreferences once in the constructor and written back as each guide is
 * acknowledged, while child binders passed to add() carry the EventBus subscription and the
 * listener cleanup.
 */
package com.cyrenex.music.binder;

import android.Manifest;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.LoadingManager;
import com.cyrenex.music.R;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.songs2.SongRepository;
import com.cyrenex.music.event.AnchorPlayEvent;
import com.cyrenex.music.event.MessageEvent;
import com.cyrenex.music.guide.GuideHelper;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.playback.FrameListener;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.presenter.AnchorsPresenter;
import com.cyrenex.music.roam.RecommendAnchorsFMFragment;
import com.cyrenex.music.service.MusicServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.CommonUtils;

public class RecommendAnchorsBinder extends CompositeBinder {
    @BindView(R.id.next)
    View mNext;

    @BindView(R.id.playing_status)
    SimpleDraweeView mPlayingStatus;

    @BindView(R.id.guide_enter)
    View mGuideEnter;

    @BindView(R.id.guide_roam)
    View mGuideRoam;

    @BindView(R.id.guide_pause)
    View mGuidePause;

    @BindView(R.id.clear_guide)
    View mClearGuide;

    @BindView(R.id.guide_finish)
    TextView mGuideFinish;

    @BindView(R.id.tab_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_smart)
    SmartTabLayout mSmartTabLayout;

    private MusicServiceManager musicPlayer;

    private RecommendAnchorsFMFragment fragment;

    /**
     * May be null: the loading, idle and click paths check for null before calling stopRoam or
     * startRoam.
     */
    private AudioRenderer roamController;

    private AnchorsPresenter presenter;

    /**
     * In-memory copies of three stored guide flags, read once in the constructor; each turns true
     * once its guide is acknowledged. The clear-guide button resets only the stored values, so
     * these fields stay as they are until a new binder is constructed.
     */
    private boolean roamGuideShown = false;
    private boolean roamEnterGuideShown = false;
    private boolean roamPauseGuideShown = false;

    /**
     * A "res" scheme with a drawable id as the path lets Fresco load local drawables through the
     * same controller path used for every image here.
     */
    private Uri idleIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.ic_fm_idle)).build();
    private Uri audioModeIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.ic_mode_audio)).build();
    private Uri musicModeIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.ic_mode_music)).build();
    private Uri maleAnimationUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.gif_playing_male)).build();
    private Uri femaleAnimationUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.gif_playing_female)).build();
    private Uri loadingIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.ic_anchor_loading)).build();
    /**
     * Still avatars that replace the playing animation once it stops at its chosen frame.
     */
    Uri maleStaticUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.ic_avatar_male)).build();
    Uri femaleStaticUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.ic_avatar_null)).build();

    /**
     * Auto-play starts any animated image as soon as it is decoded; used for the mode icons, the
     * loading image and the still avatars.
     */
    static com.facebook.drawee.interfaces.DraweeController createController(Uri uri) {
        return com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
    }

    /**
     * Without auto-play, the listener must start the animation itself in onFinalImageSet, which
     * lets it attach a frame listener first.
     */
    private static com.facebook.drawee.interfaces.DraweeController createControllerWithListener(Uri uri, com.facebook.drawee.controller.ControllerListener listener) {
        return com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(listener).build();
    }

    /**
     * Attached to the player only while the presenter holds items, and removed when items become
     * empty and on unbind. Both callbacks return early while the fragment is not visible, so the
     * image is not touched in the background.
     */
    private SimplePlayerEventListener playerEventListener = new SimplePlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo currPlayInfo) {
            if (!fragment.isVisible()) return;

            // Keeps the presenter's position in step with the player's index, then publishes the
            // new anchor user through the shared AnchorHolder.
            presenter.playAt(musicPlayer.getCurrPlayingIndex(), currPlayInfo);
            AnchorHolder.getInstance().setAnchor(presenter.anchorPresenter.getAnchorUser());
            setTabsVisible(false);
            // The cast relies on the constructor having set the tag to 0. Checking for state 1
            // means repeated switches stop the roam and replace the image only on first entry into
            // loading, while the log line runs every time.
            if ((Integer) mPlayingStatus.getTag() != 1) {
                mPlayingStatus.setTag(1);
                if (roamController != null)
                    roamController.stopRoam();
                LoadingManager.getInstance().showLoading();
                mPlayingStatus.setController(createController(loadingIconUri));
                mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_01);
            }
            Logger.log("RecommendAnchorsBinder", "show loading on switch");

        }

        @Override
        public void onPlayerStart() {
            if (!fragment.isVisible()) return;

            // Skips starts near a song's offset: when the current song has a nonzero start time
            // and progress below 1000, the image and guides are left unchanged.
            if (musicPlayer.getCurrPlayingMusic().getStartTimeMillis() != 0 && musicPlayer.getProgress() < 1000)
                return;

            // Trimming happens only after the early returns, so skipped or hidden starts leave
            // played songs in place.
            presenter.trimPlayedSongs();

            // sex == 1 selects the male animation and tag 3; any other value selects the female
            // animation and tag 2.
            if (presenter.anchorPresenter.getAnchorUser().sex == 1) {
                Logger.log("RecommendAnchorsBinder", "show male on start");

                setTabsVisible(false);
                if ((Integer) mPlayingStatus.getTag() != 3) {
                    mPlayingStatus.setTag(3);
                    // Hides the loading overlay one second from now rather than at once.
                    scheduleHideLoading();
                    roamController.pauseRoam();
                    mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_to);
                    mPlayingStatus.setController(createControllerWithListener(maleAnimationUri, new com.facebook.drawee.controller.BaseControllerListener() {
                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                            if (anim != null) {
                                final com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatable = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) anim;
                                animatable.setAnimationListener(new FrameListener() {
                                    @Override
                                    public void onFrame(int frame) {
                                        // Plays the animation until frame 6, then stops it and
                                        // swaps in the still avatar with a matching placeholder,
                                        // so the image settles on a static picture.
                                        if (frame == 6) {
                                            animatable.stop();
                                            mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_male_01);
                                            mPlayingStatus.setController(createController(maleStaticUri));
                                        }
                                    }
                                });
                                animatable.start();
                            }
                        }
                    }));
                }
            } else {
                Logger.log("RecommendAnchorsBinder", "show female on start");

                setTabsVisible(false);
                if ((Integer) mPlayingStatus.getTag() != 2) {
                    mPlayingStatus.setTag(2);
                    scheduleHideLoading();
                    roamController.pauseRoam();
                    mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_to);
                    mPlayingStatus.setController(createControllerWithListener(femaleAnimationUri, new com.facebook.drawee.controller.BaseControllerListener() {
                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                            if (anim != null) {
                                final com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatable = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) anim;
                                animatable.start();
                                animatable.setAnimationListener(new FrameListener() {
                                    @Override
                                    public void onFrame(int frame) {
                                        // Same stop-at-frame-6 handoff as the male branch, ending
                                        // on the female still avatar.
                                        if (frame == 6) {
                                            animatable.stop();
                                            mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_female_01);
                                            mPlayingStatus.setController(createController(femaleStaticUri));
                                        }
                                    }
                                });
                            }
                        }
                    }));
                }
            }

            // Guides come in order: until the enter guide is acknowledged by tapping the playing
            // image, it is shown and the pause guide is not considered. After that, the pause
            // guide is shown until a tap on the root view stores its flag.
            if (!roamEnterGuideShown) {
                if (mGuideEnter.getVisibility() != View.VISIBLE) {
                    GuideHelper.show(mGuideEnter);
                }
                return;
            }

            if (!roamPauseGuideShown) {
                if (mGuidePause.getVisibility() != View.VISIBLE) {
                    GuideHelper.show(mGuidePause);
                }
            }
        }
    };

    /**
     * Order matters: the views must be bound before anything touches them, and the tag must be 0
     * before any listener casts it.
     */
    public RecommendAnchorsBinder(
            final RecommendAnchorsFMFragment fragment,
            View view,
            final AnchorsPresenter presenter,
            final MusicServiceManager musicPlayer,
            AudioRenderer roamController) {
        ButterKnife.bind(this, view);

        this.fragment = fragment;
        this.presenter = presenter;
        this.musicPlayer = musicPlayer;
        this.roamController = roamController;

        // tag of mPlayingStatus: 0 idle, 1 loading, 2 female playing, 3 male playing
        mPlayingStatus.setTag(0);
        // Each flag defaults to false, meaning its guide has not been acknowledged yet.
        roamGuideShown = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext())
                .getBoolean("recommend_anchors_roam", false);
        roamEnterGuideShown = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext())
                .getBoolean("recommend_anchors_roam_enter", false);
        roamPauseGuideShown = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext())
                .getBoolean("recommend_anchors_roam_pause", false);

        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                final View convertView = LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.layout_tab_fm, container, false);
                TextView tabTitle = (TextView) convertView.findViewById(R.id.text);
                // Only positions 0 and 1 get a title; the adapter reports exactly two pages.
                switch (position) {
                    case 0:
                        tabTitle.setText("音乐");
                        break;
                    case 1:
                        tabTitle.setText("采样");
                        break;
                }
                return convertView;
            }
        });
        // The pages are empty clickable views whose only role is to drive the tab strip and its
        // selection.
        mViewPager.setAdapter(new TabPagerAdapter());
        mSmartTabLayout.setViewPager(mViewPager);

        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 turns music mode on and any other page turns it off. If that changes
                // isMusicMode, the mode listener below resets the status image.
                if (position == 0) {
                    presenter.enableMusicMode();
                } else {
                    presenter.disableMusicMode();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The subscriber registers in bind and unregisters in unbind, so EventBus holds it only
        // while bound. Messages become toasts only in state three.
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(MessageEvent event) {
                if (!StateNotifier.getInstance().isStateThree()) return;

                Toast.makeText(Application.getAppContext(), event.message, Toast.LENGTH_SHORT).show();
            }
        });

        // Shown after a 50 ms delay posted on the guide view, and only while the stored roam flag
        // is still false.
        if (!roamGuideShown) {
            mGuideRoam.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideHelper.show(mGuideRoam);
                }
            }, 50);
        }

        // On loading true, enters state 1 the same way a song switch does, then pauses any playing
        // music. On false, only the overlay is hidden, leaving the image to the player callbacks
        // or the error listener.
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getLoading()) {
                    setTabsVisible(false);
                    if ((Integer) mPlayingStatus.getTag() != 1) {
                        mPlayingStatus.setTag(1);
                        if (roamController != null)
                            roamController.stopRoam();
                        LoadingManager.getInstance().showLoading();
                        mPlayingStatus.setController(createController(loadingIconUri));
                        mPlayingStatus.getHierarchy().setPlaceholderImage(R.drawable.ic_search_01);
                    }
                    Logger.log("RecommendAnchorsBinder", "show loading on loading");

                    if (musicPlayer.isPlaying())
                        musicPlayer.pauseMusic();
                    LoadingManager.getInstance().showLoading();
                } else {
                    LoadingManager.getInstance().hideLoading();
                }
            }
        });

        presenter.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A null or empty error is ignored; any other value returns to idle and shows a
                // toast.
                if (!TextUtils.isEmpty(presenter.getError())) {
                    showIdleStatus();
                    Toast.makeText(Application.getAppContext(), "加载失败,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });

        add(new ClickBinder(mClearGuide, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes false to every guide key, including several this class never reads; the
                // in-memory flags are not touched.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());
                preferences.edit().putBoolean("question", false).commit();
                preferences.edit().putBoolean("record", false).commit();
                preferences.edit().putBoolean("audio_preview", false).commit();
                preferences.edit().putBoolean("audio_next", false).commit();
                preferences.edit().putBoolean("recommend_anchors_roam", false).commit();
                preferences.edit().putBoolean("recommend_anchors_next", false).commit();
                preferences.edit().putBoolean("recommend_anchors_roam_enter", false).commit();
                preferences.edit().putBoolean("recommend_anchors_roam_pause", false).commit();
                preferences.edit().putBoolean("guide_welcome", false).commit();
                Toast.makeText(Application.getAppContext(), "重启将重新引导", Toast.LENGTH_SHORT).show();
            }
        }));

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the root view acts only while items exist: it clears the
                // presenter and stops the music.
                if (!presenter.isEmpty()) {
                    presenter.clear();
                    musicPlayer.stopMusic();

                    // The first such tap stores the pause flag before showing the guide, so the
                    // guide is shown only once.
                    if (!roamPauseGuideShown) {
                        PreferenceManager
                                .getDefaultSharedPreferences(Application.getAppContext())
                                .edit().putBoolean("recommend_anchors_roam_pause", true)
                                .commit();
                        roamPauseGuideShown = true;
                        GuideHelper.showWithCallback(mGuidePause, new GuideHelper.GuideCallback() {
                            @Override
                            public void onReady() {
                                // Once the pause guide is ready, the song repository's result
                                // picks the finish message, observed on the main thread because it
                                // updates views.
                                SongRepository.instance.loadSongs()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Object>() {
                                            @Override
                                            public void accept(Object value) {
                                                // The value is cast to a raw List. An empty list
                                                // gets the plain message with a left arrow for 2500
                                                // ms; otherwise the message mentioning songs is
                                                // shown for 1000 ms.
                                                if (CommonUtils.isEmpty((List) value)) {
                                                    mGuideFinish.setText(R.string.guide_finish);
                                                    mGuideFinish.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_arrow, 0, 0, 0);
                                                    GuideHelper.showTimed(mGuideFinish, 2500, null);
                                                } else {
                                                    GuideHelper.showTimed(mGuideFinish, 1000, null);
                                                    mGuideFinish.setText(R.string.guide_finish_with_songs);
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable value) {

                                            }
                                        });
                            }
                        });
                    }
                }
            }
        }));

        presenter.addPropertyChangeListener("isMusicMode", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A mode change resets to idle, so the status icon and tabs match the new mode.
                showIdleStatus();
            }
        });

        presenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Next is enabled only while the presenter holds items.
                mNext.setEnabled(!presenter.isEmpty());

                if (presenter.isEmpty()) {
                    // The music is stopped only in state three and while the player is
                    // playing.
                    if (StateNotifier.getInstance().isStateThree() && musicPlayer.isPlaying()) {
                        musicPlayer.stopMusic();
                    }
                    // Detaching here keeps late player callbacks from moving the image out of
                    // idle.
                    musicPlayer.removePlayerEventListener(playerEventListener);
                    showIdleStatus();
                } else {
                    // The listener is attached before resumeMusic() so that the first switch and start
                    // callbacks reach this binder.
                    StateNotifier.getInstance().setStateThree();
                    // The player receives the presenter's full song list and its current index.
                    musicPlayer.playMusic(presenter.getSongs(), presenter.getPlayIndex(), true);
                    musicPlayer.addPlayerEventListener(playerEventListener);
                    musicPlayer.resumeMusic();
                }
            }
        });

        add(new LifecycleBinder() {
            @Override
            public void bind() {}

            @Override
            public void unbind() {
                // Drops any queued hide-loading task, so it cannot run after unbind, and hides any
                // overlay still showing.
                musicPlayer.removePlayerEventListener(playerEventListener);
                mPlayingStatus.removeCallbacks(hideLoadingTask);
                LoadingManager.getInstance().hideLoading();
            }
        });

        add(new ClickBinder(mPlayingStatus, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Dispatches on the state tag; a value outside 0 to 3 matches no case and does
                // nothing.
                switch ((Integer) mPlayingStatus.getTag()) {
                    case 0:
                        // The first idle tap dismisses the roam guide and stores its flag, even
                        // when the permission check below then stops the load.
                        if (!roamGuideShown) {
                            roamGuideShown = true;
                            GuideHelper.dismiss(mGuideRoam);
                            PreferenceManager.getDefaultSharedPreferences(Application.getAppContext())
                                    .edit().putBoolean("recommend_anchors_roam", true).commit();
                        }

                        // Loading needs write access to external storage; without it a toast is
                        // shown and load() is not called.
                        if (!CommonUtils.hasPermissions(Application.getAppContext(), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            Toast.makeText(Application.getAppContext(), "音频航行没有获取读写SD权限,请前往应用权限设置中开放", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        presenter.load();
                        break;

                    case 1: // loading
                        // do nothing on click
                        break;

                    case 2:
                    case 3:
                        // In either playing state, a tap acknowledges the enter guide, starts
                        // roaming, and fades the image out before posting the event.
                        if (!roamEnterGuideShown) {
                            PreferenceManager
                                    .getDefaultSharedPreferences(Application.getAppContext())
                                    .edit().putBoolean("recommend_anchors_roam_enter", true)
                                    .commit();
                            roamEnterGuideShown = true;
                            GuideHelper.dismiss(mGuideEnter);
                        }

                        if (roamController != null)
                            roamController.startRoam();
                        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out_one_second);
                        mPlayingStatus.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // If the first song is an audio recorded over music, that music
                                // is appended to the current anchor's own song list before the
                                // AnchorPlayEvent is posted.
                                Anchor anchor = presenter.anchorPresenter.getAnchor();
                                // Example: songs [A] where A's paired song is B become [A, B]. If
                                // B is already in the list, nothing is added, so repeated taps
                                // never duplicate it.
                                if (!CommonUtils.isEmpty(anchor.songs) && anchor.songs.get(0).getPairedSong() != null
                                        && !anchor.songs.contains(anchor.songs.get(0).getPairedSong())) {
                                    anchor.songs.add(anchor.songs.get(0).getPairedSong());
                                }
                                EventBus.getDefault().post(new AnchorPlayEvent(anchor));
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        break;
                }
            }
        }));

        add(new ClickBinder(mNext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances only when the current index is below the last one. With 3 items and
                // index 2, 3 - 1 > 2 is false, so the player stays where it is, while the play
                // signal is sent either way.
                if (presenter.size() - 1 > musicPlayer.getCurrPlayingIndex()) {
                    musicPlayer.playNext();
                }

                presenter.sendPlaySignal();
            }
        }));

        add(new MusicStateBinder());
    }

    /**
     * Showing the tabs first moves the pager to the page for the presenter's mode (0 for music, 1
     * otherwise), calling setCurrentItem only when the page differs.
     */
    private void setTabsVisible(boolean visible) {
        if (visible) {
            if (presenter.getIsMusicMode()) {
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
            } else {
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }

            mSmartTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tab strip's space in the layout, while GONE releases the pager's
            // space.
            mSmartTabLayout.setVisibility(View.INVISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to state 0: it hides the overlay, stops roaming, shows the current mode's icon with
     * a matching placeholder, and brings the tabs back. It is called on error, on mode change and
     * when items become empty.
     */
    private void showIdleStatus() {
        LoadingManager.getInstance().hideLoading();

        if (roamController != null)
            roamController.stopRoam();

        mPlayingStatus.getHierarchy().setPlaceholderImage(presenter.getIsMusicMode() ? R.drawable.ic_start_music : R.drawable.ic_audio);
        mPlayingStatus.setController(createController(presenter.getIsMusicMode() ? musicModeIconUri : audioModeIconUri));
        mPlayingStatus.setTag(0);
        setTabsVisible(true);
    }

    private void scheduleHideLoading() {
        // Cancels any pending hide before posting a new one, so two starts in quick succession
        // leave a single hide one second after the later one.
        mPlayingStatus.removeCallbacks(hideLoadingTask);
        mPlayingStatus.postDelayed(hideLoadingTask, 1000);
    }

    /**
     * Field initialisers run before the constructor body, so this task exists before any listener
     * can schedule or remove it.
     */
    private Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            LoadingManager.getInstance().hideLoading();
        }
    };

    /**
     * Exactly two placeholder pages. POSITION_NONE makes the pager rebuild its pages whenever the
     * adapter reports a data change.
     */
    private final class TabPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = new View(container.getContext());
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a page selects it, which goes through the same page-change listener
                    // as a tab tap.
                    mViewPager.setCurrentItem(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }
}
