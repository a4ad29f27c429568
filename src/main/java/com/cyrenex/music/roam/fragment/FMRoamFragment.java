/*
 * Builds the roam page: a three-tab ViewPager (roam recommendations, live rooms, online friends)
 * above a continuously drawn GL background. It talks to the rest of the app through EventBus: it
 * posts a scroll-to-top event on a tab click, and a guide or unlock event on reaching the second
 * tab. It listens for guide visibility, which locks swiping and disables the tabs, and for loading
 * state, which switches the renderer's loading effect. pageScrollState, updated by the pager
 * listener, gates when the second-tab events fire.
 */
package com.cyrenex.music.roam.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.event.GuideEvent;
import com.cyrenex.music.event.GuideVisibilityEvent;
import com.cyrenex.music.event.LoadingEvent;
import com.cyrenex.music.event.PageUnlockEvent;
import com.cyrenex.music.event.ScrollToTopEvent;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.widget.GLTextureView;
import com.cyrenex.music.widget.LockableViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMRoamFragment extends BaseFragment {

    @BindView(R.id.pager)
    LockableViewPager mViewPager;

    @BindView(R.id.view_pager_tab)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.gl_texture_view)
    GLTextureView mGLTextureView;

    /**
     * Stays null on devices below the GL version check, which is why the loading handler tests it.
     */
    GLRenderer glRenderer;

    /**
     * Seeded from preferences in onViewCreated; only this in-memory flag is set when the guide is
     * posted.
     */
    private boolean tipShown;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_fm_roam;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGLTextureView.release();
        // Pairs with the guarded register in onViewCreated; registration spans view recreation and
        // ends only here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mGLTextureView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGLTextureView.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the three @BindView fields; everything below depends on them being set.
        ButterKnife.bind(this, view);
        tipShown = AppSettingPreferences.isFmRoomPullRefresh(Application.getInstance());
        // onViewCreated can run again on the same instance when the view is rebuilt, and a second
        // register of the same subscriber would fail, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // OpenGL ES 2.0 or newer is required for the renderer
        if (manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000) {
            mGLTextureView.setEGLContextClientVersion(2);
            glRenderer = new GLRenderer();
            mGLTextureView.setRenderer(glRenderer);
            mGLTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // The renderer is started here so it is already running when LoadingEvent arrives.
            glRenderer.start();
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        creator.add("漫游", FMRecommendFragment.class);
        creator.add("直播间", RoamFragment.class);
        creator.add("在线好友", OnLineFriendsFragment.class);

        // Child fragment manager scopes the page fragments to this fragment's lifecycle.
        FragmentPagerItems fragmentPagerItems = creator.create();
        // 1. create FragmentPagerItemAdapter
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, fragmentPagerItems);

        // 2. add FragmentPagerItemAdapter to ViewPager
        mViewPager.setAdapter(adapter);

        // The custom tab view supplies its own label text, so the tab captions come from this
        // switch and not from the titles given to the creator.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tab = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_fm_roam, container, false);
                TextView textView = tab.findViewById(R.id.text);
                switch (position) {
                    case 0:
                        textView.setText("漫游");
                        LinearLayout.LayoutParams roamLayoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        // Tabs 0 and 1 get a 20dp right margin and the last tab none, so spacing
                        // appears only between tabs.
                        roamLayoutParams.rightMargin = CommonUtils.dpToPx(getContext(), 20.0F);
                        tab.setLayoutParams(roamLayoutParams);
                        break;
                    case 1:
                        textView.setText("一起听");
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        layoutParams.rightMargin = CommonUtils.dpToPx(getContext(), 20.0F);
                        tab.setLayoutParams(layoutParams);
                        break;
                    case 2:
                        textView.setText("在线好友");
                        break;
                    default:
                        break;
                }
                return tab;
            }
        });

        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Only the first tab reacts to clicks; subscribers of ScrollToTopEvent decide what
                // scrolls.
                if (position == 0) {
                    EventBus.getDefault().post(new ScrollToTopEvent());
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Requires the pager to be settling, as recorded by onPageScrollStateChanged, so a
                // selection made while the pager is idle does not fire these events.
                if (position == 1 && pageScrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    // First arrival per flag shows the guide after a 200 ms delay; every later
                    // arrival posts an unlock instead.
                    if (!tipShown) {
                        tipShown = true;
                        mViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new GuideEvent(2, false));
                            }
                        }, 200);
                    } else {
                        EventBus.getDefault().post(new PageUnlockEvent());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrollState = state;
            }
        });
        mSmartTabLayout.setViewPager(mViewPager);
    }

    /**
     * Last state reported by onPageScrollStateChanged; starts at 0, the idle state.
     */
    private int pageScrollState;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideVisibilityEvent event) {
        // While the guide is visible the pager cannot be swiped and the tab strip is disabled;
        // both are restored when it hides.
        mViewPager.setSwipeLocked(event.visible);
        mSmartTabLayout.setEnabled(!event.visible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadingEvent event) {
        if (glRenderer != null) {
            if (event.loading) {
                glRenderer.startLoading();
            } else {
                glRenderer.stopLoading();
            }
        }
    }
}
