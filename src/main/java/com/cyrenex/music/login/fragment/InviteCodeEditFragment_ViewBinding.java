/*
 * Connects InviteCodeEditFragment's three view fields to the views with matching ids in a given
 * root, and clears them again on unbind.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class InviteCodeEditFragment_ViewBinding implements Unbinder {
  private InviteCodeEditFragment target;

  public InviteCodeEditFragment_ViewBinding(InviteCodeEditFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'mPublish'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    InviteCodeEditFragment target = this.target;
    // A second unbind fails, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublish = null;
    target.mBack = null;
    target.mEdit = null;
  }
}
