/*
 * Fills the fragment's pager and tab layout fields from the given root view, and fails if a view
 * is missing or of the wrong type. unbind does nothing, so the fields keep their views.
 */
package com.cyrenex.music.roam;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.music.R;

public class OnlineFragment_ViewBinding implements Unbinder {

    @UiThread
    public OnlineFragment_ViewBinding(OnlineFragment target, View source) {

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
