/*
 * Implements ButterKnife's Unbinder for FeedsEnterBinder. Its constructor looks up R.id.avatar as
 * a SimpleDraweeView, labelled mAvatar in lookup errors, and keeps the result only in a local
 * variable.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class FeedsEnterBinder_ViewBinding implements Unbinder {
  @UiThread
  public FeedsEnterBinder_ViewBinding(FeedsEnterBinder target, View source) {
    SimpleDraweeView avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
