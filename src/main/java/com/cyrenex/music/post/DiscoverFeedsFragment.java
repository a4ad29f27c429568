/*
 * Hosts four pages (feed, discover, hot-collected, question categories) in a ViewPager driven by a
 * SmartTabLayout with hand-built tabs. Tapping the tab that is already selected, or receiving
 * RefreshDiscoverTabEvent, posts a reselect event for the current page so that page can react. A
 * SelectPageEvent switches pages without animation. Page selections made while the pager is
 * settling are reported through the injected UserApi with a 1-based page number. The fragment
 * stays registered on the EventBus from its first onViewCreated until onDestroy.
 */
package com.cyrenex.music.post;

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
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.DiscoverTabReselectedEvent;
import com.cyrenex.music.event.FeedTabReselectedEvent;
import com.cyrenex.music.event.HotCollectedTabReselectedEvent;
import com.cyrenex.music.event.RefreshDiscoverTabEvent;
import com.cyrenex.music.event.SelectPageEvent;
import com.cyrenex.music.model.PageShowingDataReport;
import com.cyrenex.music.question.DiscoverCategoryQuestionsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFeedsFragment extends BaseFragment {

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.view_pager_tab)
    SmartTabLayout mSmartTabLayout;

    /**
     * Set by DiscoverFeedsFragment_MembersInjector during the Dagger call in onViewCreated, and
     * read in onPageSelected.
     */
    UserApi mUserClients;
    /**
     * -1 marks that no scroll state has been recorded yet, so selections before the first scroll
     * are not reported.
     */
    private int scrollState = -1;

    public DiscoverFeedsFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_discover_feeds;
    }

    /**
     * Unregistering happens here rather than with the view, matching the guarded registration in
     * onViewCreated.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectPageEvent event) {
        // The null check covers events that arrive after ButterKnife's unbind has cleared the view
        // fields.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(event.position, false);
        }
    }

    /**
     * ButterKnife binding and Dagger injection come first, because the code below uses mViewPager,
     * mSmartTabLayout and mUserClients.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectDiscoverFeedsFragment(this);
        FragmentManager fm = getChildFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());

        // Page order defines the positions: 0 feed, 1 discover, 2 hot-collected, 3 questions. The
        // tab titles and postTabEvent depend on these same indices.
        creator.add(R.string.title_feed, FeedFragment.class);
        creator.add(R.string.post, DiscoverFragment.class);
        creator.add(R.string.title_collection, HotCollectedFeedsFragment.class);
        creator.add(R.string.title_question, DiscoverCategoryQuestionsFragment.class);
        FragmentPagerItems items = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                fm, items);

        // A limit of 4 keeps every other page alive, so switching tabs does not recreate the page
        // fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);

        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

                // The view is inflated against the container without attaching it, so it gets
                // LinearLayout params that the casts below depend on.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_feeds_discover, container, false);

                TextView text = (TextView) view.findViewById(R.id.text);
                // The titles are hard-coded and replace the string resources given to the creator.
                // Tabs 0 to 2 get a 20dp right margin and the last tab gets none, so there is no
                // trailing gap.
                switch (position) {
                    case 0:
                        text.setText("关注");
                        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.rightMargin = CommonUtils.dpToPx(getContext(), 20.0F);
                        view.setLayoutParams(lp);
                        break;
                    case 1:
                        text.setText("信号");
                        final LinearLayout.LayoutParams signalLp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        signalLp.rightMargin = CommonUtils.dpToPx(getContext(), 20.0F);
                        view.setLayoutParams(signalLp);
                        break;
                    case 2:
                        text.setText("推荐");
                        final LinearLayout.LayoutParams recommendLp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        recommendLp.rightMargin = CommonUtils.dpToPx(getContext(), 20.0F);
                        view.setLayoutParams(recommendLp);
                        break;
                    case 3:
                        text.setText("话题");
                        break;
                }
                return view;
            }
        });
        // A click on a different tab only changes the page, through the pager; the reselect event
        // is reserved for the current tab.
        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (mViewPager == null) {
                    return;
                }
                // only a click on the already selected tab posts the reselect event
                if (mViewPager.getCurrentItem() == position) {
                    postTabEvent(mViewPager.getCurrentItem());
                }
            }
        });
        // The custom tab provider is set before attaching the pager, so the tabs built for the
        // pager use it.
        mSmartTabLayout.setViewPager(mViewPager);
        // getArguments() must not be null. A missing key gives 1, so with no argument the second
        // tab ("信号") opens. Page 0 is already current after setAdapter, so no post is needed for
        // it; other pages are set in a post so the change runs after the pending layout.
        final int selectedPage = getArguments().getInt("selectedPage", 1);
        if (selectedPage != 0) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(selectedPage, false);
                }
            });
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selections that arrive while the recorded state is settling are reported,
                // as after a swipe or an animated change. For example, landing on page 2 sends
                // PageShowingDataReport(3).
                if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    mUserClients.reportData(new PageShowingDataReport(position + 1));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Holds the latest scroll state so onPageSelected can tell how the selection
                // happened.
                scrollState = state;
            }
        });
        // onViewCreated can run again for the same fragment while it stays registered, so the
        // check prevents a double register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Position 3 (questions) posts nothing, and so does any other position.
     */
    private void postTabEvent(int position) {
        if (position == 0) {
            EventBus.getDefault().post(new FeedTabReselectedEvent());
        } else if (position == 1) {
            EventBus.getDefault().post(new DiscoverTabReselectedEvent());
        } else if (position == 2) {
            EventBus.getDefault().post(new HotCollectedTabReselectedEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDiscoverTabEvent event) {
        if (mViewPager == null) {
            return;
        }
        // The refresh is turned into the same reselect event a tap on the current tab would
        // produce.
        postTabEvent(mViewPager.getCurrentItem());
    }
}
