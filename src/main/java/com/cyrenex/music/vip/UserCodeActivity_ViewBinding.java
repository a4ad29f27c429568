/*
 * Fills UserCodeActivity's four view fields from the source view by id, and clears them on unbind.
 * A missing id raises an exception that names the field, and the typed lookups also reject views
 * of the wrong class.
 */
package com.cyrenex.music.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class UserCodeActivity_ViewBinding implements Unbinder {
  private UserCodeActivity target;

  @UiThread
  public UserCodeActivity_ViewBinding(UserCodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", WToolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.confirm = Utils.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.vipInfo = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vipInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind returns here, because target is set to null only after the fields are
    // cleared.
    if (target == null) {
      return;
    }
    target.toolbar = null;
    target.editText = null;
    target.confirm = null;
    target.vipInfo = null;
    target = null;
  }
}
