/*
 * Finds each view of the profile layout by id and stores it in the matching package-private field
 * of ProfileBinder; ButterKnife.bind in the ProfileBinder constructor finds this class by its name
 * and constructs it. Each lookup is required, so a layout without one of these ids makes
 * construction throw with the field named in the message.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class ProfileBinder_ViewBinding implements Unbinder {
  @UiThread
  public ProfileBinder_ViewBinding(ProfileBinder binder, View view) {
    // The AsType lookups also cast to the field's class and fail when the view's class differs;
    // the plain lookups accept any View.
    binder.mBack = Utils.findRequiredView(view, R.id.back, "field 'mBack'");
    binder.mSetting = Utils.findRequiredViewAsType(view, R.id.setting, "field 'mSetting'", ImageView.class);
    binder.mTitleBar = Utils.findRequiredView(view, R.id.title_bar, "field 'mTitleBar'");
    binder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
    binder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    binder.mQuestion = Utils.findRequiredView(view, R.id.question, "field 'mQuestion'");
    binder.mMessaging = Utils.findRequiredView(view, R.id.message, "field 'mMessaging'");
    binder.mFollowContainer = Utils.findRequiredView(view, R.id.follow_container, "field 'mFollowContainer'");
    binder.mRoamSong = Utils.findRequiredView(view, R.id.roam_song, "field 'mRoamSong'");
    binder.mActionContainer = Utils.findRequiredView(view, R.id.action_container, "field 'mActionContainer'");
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
