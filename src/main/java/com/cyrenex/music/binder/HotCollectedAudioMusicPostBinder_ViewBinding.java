package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class HotCollectedAudioMusicPostBinder_ViewBinding implements Unbinder {
  @UiThread
  public HotCollectedAudioMusicPostBinder_ViewBinding(HotCollectedAudioMusicPostBinder target, View source) {
    target.mTitle = Utils.a(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAvatar = Utils.a(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTime = Utils.a(source, R.id.time, "field 'mTime'", TextView.class);
    target.mLiked = Utils.a(source, R.id.liked, "field 'mLiked'", ImageView.class);
    target.mStatusContainer = Utils.a(source, R.id.status_container, "field 'mStatusContainer'");
    target.mStatus = Utils.a(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mDuration = Utils.a(source, R.id.duration, "field 'mDuration'", TextView.class);
  }

  /**
   * Releases nothing; the fields set above stay assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
