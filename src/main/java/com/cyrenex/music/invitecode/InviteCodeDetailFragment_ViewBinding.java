/*
 * Finds the save button, pager and toolbar in the view given to ButterKnife.bind and assigns them
 * to InviteCodeDetailFragment's @BindView fields.
 */
package com.cyrenex.music.invitecode;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class InviteCodeDetailFragment_ViewBinding implements Unbinder {
    @UiThread
    public InviteCodeDetailFragment_ViewBinding(InviteCodeDetailFragment target, View source) {
        // ButterKnife's findRequired lookups throw when an id is missing, so the layout must
        // contain save, pager and toolbar.
        target.mSave = Utils.findRequiredView(source, R.id.save, "field 'mSave'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    @Override
    public void unbind() {
    }
}
