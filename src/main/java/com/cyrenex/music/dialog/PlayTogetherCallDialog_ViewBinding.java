/*
 * Binding class for PlayTogetherCallDialog: the constructor holds the target and looks up an
 * ImageView by id in source, and unbind() drops the target so a second call throws
 * IllegalStateException.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PlayTogetherCallDialog_ViewBinding implements Unbinder {
  private PlayTogetherCallDialog target;

  @UiThread
  public PlayTogetherCallDialog_ViewBinding(PlayTogetherCallDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView.
    ImageView actionSecondImage = Utils.findRequiredViewAsType(source, R.id.ic_action_second, "field 'actionSecondImage'", ImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTogetherCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }

}
