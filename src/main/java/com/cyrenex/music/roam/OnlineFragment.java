/*
 * Sets up a two-page pager under the child fragment manager, with MusicCallFragment labelled "在线"
 * and GroupsSquareFragment labelled "发现". Each tab uses a custom view that shows its label, and
 * the first tab gets a 20 dp right margin. A page-change listener remembers the last scroll state
 * and sends a PageShowingDataReport to UserApi when the pager settles on the second page.
 */
package com.cyrenex.music.roam;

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
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.model.PageShowingDataReport;
import com.cyrenex.music.roam.fragment.GroupsSquareFragment;
import com.cyrenex.music.roam.fragment.MusicCallFragment;

public class OnlineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_online;
    }

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.view_pager_tab)
    SmartTabLayout mSmartTabLayout;
    private UserApi userApi = new UserRepository();

    @Override
    public void onViewCreated(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        creator.add("在线", MusicCallFragment.class);
        creator.add("发现", GroupsSquareFragment.class);
        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                fragmentManager, pages);
        mViewPager.setAdapter(adapter);

        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // The view is inflated against the container without being attached, so it gets
                // layout params from that container; the cast below relies on those params being
                // LinearLayout params.
                View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_feeds_discover, container, false);
                TextView textView = tabView.findViewById(R.id.text);
                LinearLayout.LayoutParams lp;
                switch (position) {
                    case 0:
                        textView.setText("在线");
                        lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // 20 dp is turned into pixels so the gap between the two tabs looks the
                        // same on any screen density.
                        lp.rightMargin = CommonUtils.dpToPx(getContext(), 20);
                        tabView.setLayoutParams(lp);
                        break;
                    case 1:
                        textView.setText("发现");
                        lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The second tab keeps its inflated params with no extra margin.
                        tabView.setLayoutParams(lp);
                        break;
                }
                return tabView;
            }
        });
        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                }
            }
        });
        // This runs after setCustomTabView, so the tabs are built by the provider above.
        mSmartTabLayout.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // -1 means no scroll state has been seen yet; a later onPageSelected for page 1 sends
            // a report only if the last state was SETTLING, so selecting that page without a
            // scroll sends nothing.
            int state = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // report when the pager settles onto the second page
                if (state == ViewPager.SCROLL_STATE_SETTLING && position == 1) {
                    userApi.reportData(new PageShowingDataReport(6));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                this.state = state;
            }
        });

    }
}
