/*
 * Hosts the app's four-page main screen, a pager whose swiping is locked, so pages change only
 * through the tab views, and shows a status badge for playback or a minimized play-together room.
 * prepareBinder must run first: it injects services, binds views and registers with EventBus and
 * ForegroundTracker. It then adds binders whose bind step attaches the pager adapter and registers
 * with StateNotifier and the player, and whose unbind step removes those two registrations. Player
 * callbacks, state notifications and EventBus events all funnel into updatePlayStatus. pendingPage
 * is shared between CategoryPairEvent and the bind step, so a page requested before the adapter
 * exists is still applied.
 */
package com.cyrenex.music.main;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ForegroundTracker;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.CategoryPairEvent;
import com.cyrenex.music.event.ConversationTabReselectEvent;
import com.cyrenex.music.event.FeedsTabReselectEvent;
import com.cyrenex.music.event.GuideVisibilityEvent;
import com.cyrenex.music.event.PlayerStateEvent;
import com.cyrenex.music.event.PlaylistRefreshEvent;
import com.cyrenex.music.event.SelectPageEvent;
import com.cyrenex.music.event.SwipeLockEvent;
import com.cyrenex.music.event.UnreadCountEvent;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.DataReportForegroundSwitchEvent;
import com.cyrenex.music.model.PageShowingDataReport;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.roam.AnchorFMingActivity;
import com.cyrenex.music.roam.PlayTogetherActivity;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.widget.LockableViewPager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BindingFragment implements Observer {

    /**
     * Set by Dagger in prepareBinder, so none of the three services may be used before that call.
     */
    UserService mUserService;
    MusicServiceManager mMusicManager;
    UserApi mUserClient;

    @BindView(R.id.pager)
    LockableViewPager mViewPager;

    @BindView(R.id.tab_first)
    View firstTab;
    @BindView(R.id.tab_second)
    View secondTab;
    @BindView(R.id.tab_third)
    View thirdTab;
    @BindView(R.id.tab_forth)
    View forthTab;

    @BindView(R.id.notify)
    TextView mConversationNotify;
    @BindView(R.id.playing_status)
    ImageView playStatus;
    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.sex)
    View sex;
    @BindView(R.id.avatar)
    SimpleDraweeView fmStatusAvatar;

    /**
     * Page requested by the latest CategoryPairEvent. It stays 0 (the first page) until such an
     * event arrives.
     */
    private int pendingPage = 0;

    @Override
    protected void prepareBinder(View rootView, CompositeBinder binder) {
        // Injection comes first because the click handlers and the page listener below use
        // mMusicManager and mUserClient.
        Dagger.INSTANCE.injectMainFragment(this);

        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Registered here and removed in onDestroy, so foreground changes reach update() for the
        // fragment's whole life, not only while bound.
        ForegroundTracker.getInstance().addObserver(this);

        // With swiping locked, the tab clicks and setCurrentItem calls below are the only way
        // pages change.
        mViewPager.setSwipeLocked(true);

        // Page 0 is shown by secondTab (see onPageSelected), so it is marked selected before any
        // page event fires.
        secondTab.setSelected(true);

        binder.add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // each tab's tag holds the index of its page
                int position = Integer.parseInt((String) v.getTag());
                // Tapping the tab of the page already shown changes nothing in the pager. It posts
                // a reselect event instead: page 1 (feeds) or page 2 (conversations). Pages 0 and
                // 3 ignore reselection.
                if (mViewPager.getCurrentItem() == position) {
                    if (position == 1) {
                        EventBus.getDefault().post(new FeedsTabReselectEvent());
                    } else if (position == 2) {
                        EventBus.getDefault().post(new ConversationTabReselectEvent());
                    }
                } else {
                    // false jumps straight to the page without a scroll animation.
                    mViewPager.setCurrentItem(position, false);
                }
            }
        }, firstTab, thirdTab, secondTab, forthTab));

        binder.add(new Bindable() {
            @Override
            public void bind() {
                // StateNotifier and player registrations are paired with the removals in unbind,
                // so callbacks stop while the views are unbound.
                StateNotifier.getInstance().addObserver(MainFragment.this);
                mMusicManager.addPlayerEventListener(playerEventListener);
                // A limit of 5 exceeds the 4 pages, so every page fragment stays alive once
                // created.
                mViewPager.setOffscreenPageLimit(5);
                // 1 is the selectedPage that MainPagerAdapter passes into the feeds fragment's
                // arguments.
                mViewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), 1));
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Swipe locking is requested for every page except 3, whose tab is
                        // firstTab.
                        boolean shouldLock = true;
                        firstTab.setSelected(false);
                        thirdTab.setSelected(false);
                        secondTab.setSelected(false);
                        forthTab.setSelected(false);
                        // Pages and tabs are not in the same order. Page 0 lights secondTab, 1
                        // lights thirdTab, 2 lights forthTab and 3 lights firstTab.
                        switch (position) {
                            case 0:
                                secondTab.setSelected(true);
                                break;
                            case 1:
                                thirdTab.setSelected(true);
                                break;
                            case 2:
                                forthTab.setSelected(true);
                                break;
                            case 3:
                                firstTab.setSelected(true);
                                shouldLock = false;
                                break;
                        }

                        // Report id is position plus 7, except page 0, which reports 11. So pages
                        // 0, 1, 2, 3 report 11, 8, 9, 10.
                        int currentReportPage = position + 7;
                        if (position == 0) {
                            currentReportPage = 11;
                        }

                        PageShowingDataReport pageShowingDataReport = new PageShowingDataReport(currentReportPage);
                        mUserClient.reportData(pageShowingDataReport);
                        EventBus.getDefault().post(new SwipeLockEvent(shouldLock));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                Logger.debugFormat("MainFragment", "page not setting to page %d", pendingPage);
                // A page requested by CategoryPairEvent before the adapter was set is applied now.
                // Posting defers the switch until the pager has processed its new adapter. Page 0
                // needs no switch because the pager starts there.
                if (pendingPage != 0) {
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(pendingPage, false);
                        }
                    });

                }
            }

            @Override
            public void unbind() {
                mMusicManager.removePlayerEventListener(playerEventListener);
                StateNotifier.getInstance().deleteObserver(MainFragment.this);
            }
        });

        binder.add(new ClickBinder(sexContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge container only reacts while a play-together room is active.
                if (PlayTogetherPresenter.getInstance().isInRoom()) {
                    PlayTogetherActivity.start(getActivity(), null, null);
                }
            }
        }));
        binder.add(new ClickBinder(playStatus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a current song exists and the player is playing or paused. A
                // stopped player or a missing song makes the click do nothing.
                if (mMusicManager.getCurrPlayingMusic() != null && (mMusicManager.isPlaying() || mMusicManager.isPaused())) {
                    // Builds an anchor from the held anchor plus a one-song list holding the
                    // current track. The list is created with an anonymous ArrayList subclass
                    // whose initializer adds the song.
                    Anchor anchor = new Anchor(AnchorHolder.getInstance().getAnchor(), new ArrayList<Song>() {
                        {
                            add(Song.fromSongInfo(mMusicManager.getCurrPlayingMusic()));
                        }
                    });
                    RecommendAnchorPresenter.getInstance().applyAnchor(anchor);
                    AnchorFMingActivity.start(getActivity());
                }
            }
        }));


        // Each change of the recommended songs' "items" property runs
        // RecommendItemsChangeListener, which starts or swaps playback of the new list.
        RecommendAnchorPresenter.getInstance().songsPresenter.addPropertyChangeListener("items", new RecommendItemsChangeListener(this));
    }

    @Override
    protected void updatePresenters() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ForegroundTracker.getInstance().deleteObserver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Outside state one and state two, the recommendation is cleared and the badge falls back
        // to its default icon.
        if (!StateNotifier.getInstance().isStateTwo() && !StateNotifier.getInstance().isStateOne()) {
            RecommendAnchorPresenter.getInstance().clear();
            updatePlayStatus();
        }
        // Only a Boolean argument triggers the report. The reported value comes from
        // ForegroundTracker.isForeground(), 1 for foreground and 0 otherwise, not from the
        // argument.
        if (arg != null && (arg instanceof Boolean)) {
            DataReportForegroundSwitchEvent event = new DataReportForegroundSwitchEvent(ForegroundTracker.getInstance().isForeground() ? 1 : 0);
            mUserClient.reportData(event);
        }
    }

    /**
     * Every start, pause, stop or error refreshes the badge, so its icon and rotation follow the
     * player.
     */
    private SimplePlayerEventListener playerEventListener = new SimplePlayerEventListener() {
        @Override
        public void onError(String errorCode) {
            updatePlayStatus();
        }

        @Override
        public void onPlayerPause() {
            updatePlayStatus();
        }

        @Override
        public void onPlayerStart() {
            updatePlayStatus();
        }

        @Override
        public void onPlayerStop() {
            updatePlayStatus();
        }
    };

    /**
     * Chooses between two badges. Play-together shows the other user's avatar and sex marker;
     * otherwise the play icon is shown, rotating only while music plays in state one or two.
     */
    private void updatePlayStatus() {
        User you = PlayTogetherPresenter.getInstance().getYou();
        // Requires both a minimized room and a non-null user. If either is missing, the plain play
        // icon is used.
        if (PlayTogetherPresenter.getInstance().getMinimized() && you != null) {
            if (!TextUtils.isEmpty(you.avatar)) {
                fmStatusAvatar.setImageURI(you.avatar);
            } else {
                fmStatusAvatar.setImageResource(R.drawable.ic_avatar_null);
            }
            // Sex value 1 selects the male background. Any other value, including unset, selects
            // the female one.
            if (1 == you.sex) {
                sex.setBackgroundResource(R.drawable.sp_male);
            } else {
                sex.setBackgroundResource(R.drawable.sp_female);
            }
            sexContainer.setVisibility(View.VISIBLE);
            // The rotation is cleared before hiding, so a hidden icon does not keep animating.
            playStatus.clearAnimation();
            playStatus.setVisibility(View.GONE);
        } else {
            sexContainer.setVisibility(View.GONE);
            playStatus.setVisibility(View.VISIBLE);
            // Checked before isPlaying. Outside states one and two the icon stays static even if
            // the player reports playing.
            if (!(StateNotifier.getInstance().isStateTwo()) && !StateNotifier.getInstance().isStateOne()) {
                playStatus.clearAnimation();
                playStatus.setImageResource(R.drawable.ic_music_play_status_default);
            } else if (mMusicManager.isPlaying()) {
                playStatus.setImageResource(R.drawable.ic_music_playing);
                Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                // The linear interpolator gives the rotation a constant speed instead of easing at
                // each cycle.
                playStatus.startAnimation(operatingAnim);
            } else {
                playStatus.clearAnimation();
                playStatus.setImageResource(R.drawable.ic_music_play_status_default);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryPairEvent event) {
        // The pair's first value is the pager page and its second a sub-page index. -1 means no
        // sub-page.
        pendingPage = event.categoryPair.first;
        // The runnable reads pendingPage when it runs, so a later event posted before it executes
        // wins.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(pendingPage, false);
            }
        });
        int position = event.categoryPair.second;
        // Sub-page selection is forwarded only for page 1, the feeds page, and only when an index
        // was given.
        if (pendingPage == 1 && position != -1) {
            SelectPageEvent selectPageEvent = new SelectPageEvent(position);
            EventBus.getDefault().post(selectPageEvent);
        }
        Logger.debugFormat("MainFragment", "new intent to page %d", pendingPage);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideVisibilityEvent event) {
        // All four tabs are disabled while the guide is visible. Since swiping is locked, the page
        // cannot change during that time.
        firstTab.setEnabled(!event.visible);
        secondTab.setEnabled(!event.visible);
        thirdTab.setEnabled(!event.visible);
        forthTab.setEnabled(!event.visible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerStateEvent event) {
        updatePlayStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaylistRefreshEvent event) {
        // Reuses the badge's click path, so a refresh does nothing unless a current song is
        // playing or paused.
        playStatus.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnreadCountEvent event) {
        // Guards the case where MainFragment_ViewBinding.unbind has already set this field to null
        // while the fragment is still subscribed.
        if (mConversationNotify != null) {
            if (event.count > 0) {
                String count = String.valueOf(event.count);
                // Counts above 99 show "..." instead of a number, e.g. 150 becomes "..." and 7
                // stays "7". Zero or negative counts hide the badge.
                if (event.count > 99) {
                    count = "...";
                }
                mConversationNotify.setText(count);
                mConversationNotify.setVisibility(View.VISIBLE);
            } else {
                mConversationNotify.setVisibility(View.GONE);
            }
        }
    }
}
