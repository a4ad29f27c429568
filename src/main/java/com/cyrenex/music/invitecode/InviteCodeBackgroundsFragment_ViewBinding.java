/*
 * Binds the fragment's next button, pager and toolbar by id from the given root view, and clears
 * them again on unbind.
 */
package com.cyrenex.music.invitecode;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class InviteCodeBackgroundsFragment_ViewBinding implements Unbinder {
  private InviteCodeBackgroundsFragment target;

  public InviteCodeBackgroundsFragment_ViewBinding(InviteCodeBackgroundsFragment target,
      View source) {
    this.target = target;

    target.next = Utils.findRequiredView(source, R.id.next_step, "field 'next'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
  }

  @Override
  public void unbind() {
    InviteCodeBackgroundsFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.mViewPager = null;
    target.mWToolbar = null;
  }
}
