/*
 * ButterKnife binding that looks up the pager and tab layout in the fragment's view and assigns
 * them to its fields. unbind clears both fields again.
 */
package com.cyrenex.music.post;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.music.R;

public class DiscoverFeedsFragment_ViewBinding implements Unbinder {
    private DiscoverFeedsFragment target;

    @UiThread
    public DiscoverFeedsFragment_ViewBinding(DiscoverFeedsFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source,
                R.id.pager, "field 'mViewPager'",
                ViewPager.class);
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source,
                R.id.view_pager_tab, "field 'mSmartTabLayout'",
                SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        // The bound views are cleared.
        DiscoverFeedsFragment target = this.target;
        // Because target is nulled before the fields are cleared, a second unbind returns here and
        // does nothing.
        if (target == null) return;
        this.target = null;

        target.mViewPager = null;
        target.mSmartTabLayout = null;
    }
}
