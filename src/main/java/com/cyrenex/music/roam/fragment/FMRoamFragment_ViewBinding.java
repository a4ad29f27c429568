/*
 * Connects FMRoamFragment's three view fields to their layout views by id, checking each view's
 * type on lookup.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.GLTextureView;
import com.cyrenex.music.widget.LockableViewPager;

public class FMRoamFragment_ViewBinding implements Unbinder {

    @UiThread
    public FMRoamFragment_ViewBinding(FMRoamFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing from the source view or the view has
        // another type, so a broken layout fails here rather than at first use.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", LockableViewPager.class);
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mGLTextureView = Utils.findRequiredViewAsType(source, R.id.gl_texture_view, "field 'mGLTextureView'", GLTextureView.class);
    }

    @Override
    public void unbind() {
    }
}
