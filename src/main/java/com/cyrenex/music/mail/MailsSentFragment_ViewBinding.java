/*
 * Finds the fragment's toolbar by id in the source view and stores it in mWToolbar. A layout
 * without that id fails at construction.
 */
package com.cyrenex.music.mail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class MailsSentFragment_ViewBinding implements Unbinder {
  @UiThread
  public MailsSentFragment_ViewBinding(MailsSentFragment target, View source) {
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
  }

  /**
   * Keeps no reference to the fragment and clears nothing, so mWToolbar keeps its view after this
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
