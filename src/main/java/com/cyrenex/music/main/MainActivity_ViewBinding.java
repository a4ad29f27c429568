/*
 * Binds MainActivity's pager and two guide ViewStubs from the inflated layout, in the ButterKnife
 * binding style, when the activity is bound.
 */
package com.cyrenex.music.main;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LockableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class,
    // naming the field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", LockableViewPager.class);
    target.mGuideRoamPullRefreshWithSlide = Utils.findRequiredViewAsType(source, R.id.guide_roam_pull_refresh_with_slide, "field 'mGuideRoamPullRefreshWithSlide'", ViewStub.class);
    target.mGuideFMRoom = Utils.findRequiredViewAsType(source, R.id.guide_fm_room, "field 'mGuideFMRoom'", ViewStub.class);
  }

  @Override
  public void unbind() {
  }
}
