/*
 * Binds the target's mReplies field to the all_reply view found in source. ButterKnife's required
 * lookup fails if that view is absent, and unbind does nothing.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DetailPostBinder_ViewBinding implements Unbinder {
  @UiThread
  public DetailPostBinder_ViewBinding(DetailPostBinder target, View source) {
    target.mReplies = Utils.findRequiredView(source, R.id.all_reply, "field 'mReplies'");
  }

  @Override
  public void unbind() {
  }
}
