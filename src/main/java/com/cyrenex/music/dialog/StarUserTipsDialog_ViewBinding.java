/*
 * Binding for StarUserTipsDialog. The constructor stores the target and looks up the required
 * confirm TextView. It then ends with throw null, which raises a NullPointerException, so no
 * dialog field is assigned. unbind only clears the held target.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class StarUserTipsDialog_ViewBinding implements Unbinder {
  private StarUserTipsDialog target;

  @UiThread
  public StarUserTipsDialog_ViewBinding(StarUserTipsDialog target, View source) {
    this.target = target;

    TextView confirmView = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    StarUserTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
