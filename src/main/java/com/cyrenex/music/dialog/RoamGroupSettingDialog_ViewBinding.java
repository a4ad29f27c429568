/*
 * Wires RoamGroupSettingDialog to its layout. The constructor finds the tags, open-channel,
 * voice-status and edit views by id in source, checking the tags as FlowTagLayout, the open
 * channel as TextView and the edit as EditText, and stores them in the dialog's fields. unbind()
 * nulls them and drops the target; a second unbind() throws IllegalStateException.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class RoamGroupSettingDialog_ViewBinding implements Unbinder {
  private RoamGroupSettingDialog target;

  @UiThread
  public RoamGroupSettingDialog_ViewBinding(RoamGroupSettingDialog target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws during binding.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTagLayout'", FlowTagLayout.class);
    target.openChannel = Utils.findRequiredViewAsType(source, R.id.open_channel, "field 'openChannel'", TextView.class);
    target.voiceStatus = Utils.findRequiredView(source, R.id.voice_status, "field 'voiceStatus'");
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamGroupSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLayout = null;
    target.openChannel = null;
    target.voiceStatus = null;
    target.edit = null;
  }
}
