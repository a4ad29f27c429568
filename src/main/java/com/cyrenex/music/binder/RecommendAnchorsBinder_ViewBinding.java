/*
 * Looks up each view of RecommendAnchorsBinder by id in the passed root view and assigns it to the
 * matching field; ButterKnife.bind(this, view) in that class's constructor finds and runs this
 * constructor. The required-view lookups throw, with the field name in the message, when an id is
 * missing or its view has the wrong type, so a layout lacking any of the nine views fails at bind
 * time.
 */
package com.cyrenex.music.binder;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.music.R;

public class RecommendAnchorsBinder_ViewBinding implements Unbinder {
  private RecommendAnchorsBinder binder;

  public RecommendAnchorsBinder_ViewBinding(RecommendAnchorsBinder binder, View view) {
    this.binder = binder;
    binder.mNext = Utils.findRequiredView(view, R.id.next, "field 'mNext'");
    binder.mPlayingStatus = Utils.findRequiredViewAsType(view, R.id.playing_status, "field 'mPlayingStatus'", SimpleDraweeView.class);
    binder.mGuideEnter = Utils.findRequiredView(view, R.id.guide_enter, "field 'mGuideEnter'");
    binder.mGuideRoam = Utils.findRequiredView(view, R.id.guide_roam, "field 'mGuideRoam'");
    binder.mGuidePause = Utils.findRequiredView(view, R.id.guide_pause, "field 'mGuidePause'");
    binder.mClearGuide = Utils.findRequiredView(view, R.id.clear_guide, "field 'mClearGuide'");
    binder.mGuideFinish = Utils.findRequiredViewAsType(view, R.id.guide_finish, "field 'mGuideFinish'", TextView.class);
    binder.mViewPager = Utils.findRequiredViewAsType(view, R.id.tab_pager, "field 'mViewPager'", ViewPager.class);
    binder.mSmartTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_smart, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  /**
   * Does nothing, so the target's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
