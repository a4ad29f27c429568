/*
 * Looks up the fragment's next button, six code fields and toolbar by id in the given root view
 * and assigns them to its fields. Butter Knife's findRequired helpers throw when an id is absent
 * or has the wrong type. unbind nulls every one of these references and drops the target.
 */
package com.cyrenex.music.invitecode;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class InviteCodeEditFragment_ViewBinding implements Unbinder {
  private InviteCodeEditFragment target;

  public InviteCodeEditFragment_ViewBinding(InviteCodeEditFragment target, View source) {
    this.target = target;

    target.next = Utils.findRequiredView(source, R.id.next_step, "field 'next'");
    target.mEditOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'mEditOne'", EditText.class);
    target.mEditTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'mEditTwo'", EditText.class);
    target.mEditThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'mEditThree'", EditText.class);
    target.mEditFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'mEditFour'", EditText.class);
    target.mEditFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'mEditFive'", EditText.class);
    target.mEditSix = Utils.findRequiredViewAsType(source, R.id.six, "field 'mEditSix'", EditText.class);
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
  }

  @Override
  public void unbind() {
    InviteCodeEditFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.mEditOne = null;
    target.mEditTwo = null;
    target.mEditThree = null;
    target.mEditFour = null;
    target.mEditFive = null;
    target.mEditSix = null;
    target.mWToolbar = null;
  }
}
