/*
 * Finds MailGroupActivity's seven views by id in a source view, stores them in its fields, and
 * nulls them on unbind. Every lookup is required, so a layout missing one of the ids fails at
 * construction and names the field in the error.
 */
package com.cyrenex.music.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class MailGroupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings are already cleared.
   */
  private MailGroupActivity target;

  @UiThread
  public MailGroupActivity_ViewBinding(MailGroupActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.mail_group_desc, "field 'desc'", TextView.class);
    target.mailAction = Utils.findRequiredViewAsType(source, R.id.mail_action, "field 'mailAction'", TextView.class);
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.subscribedCount = Utils.findRequiredViewAsType(source, R.id.subscribed_count, "field 'subscribedCount'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailGroupActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding counts as unbound from here on.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.title = null;
    target.desc = null;
    target.mailAction = null;
    target.mWToolbar = null;
    target.image = null;
    target.subscribedCount = null;
    target.mMenu = null;
  }
}
