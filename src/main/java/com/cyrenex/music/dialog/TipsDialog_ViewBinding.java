/*
 * Butter Knife binding for TipsDialog. The constructor fills the dialog's confirm view, content
 * TextView and ImageView from the source view. Each lookup fails if its id is missing or the type
 * differs. unbind nulls those three fields and its own target.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target, View source) {
    this.target = target;

    target.mConfirm = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TipsDialog target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;
    target.mContent = null;
    target.imageView = null;
  }
}
