/*
 * Hosts the FM card pages in a pager with swiping locked, so pages change only from code, and
 * binds the toolbar. The adapter uses the child fragment manager, which is where
 * MineFMCardActivity looks for the edit page.
 */
package com.cyrenex.music.profile;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.widget.LockableViewPager;

public class MineFMCardFragment extends BindingFragment {

    @BindView(R.id.pager)
    LockableViewPager mViewPager;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    private MineFMCardPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_fm_card;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Must come first, because mViewPager and mWToolbar are null until it runs.
        ButterKnife.bind(this, view);
        mViewPager.setSwipeLocked(true);
        pagerAdapter = new MineFMCardPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Opens on the page at index 1 rather than the first page.
        mViewPager.setCurrentItem(1);
        binder.add(new ToolbarBinder(this, mWToolbar));
    }

    @Override
    protected void updatePresenters() {

    }

}
