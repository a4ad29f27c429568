/*
 * Fills ChannelFragment's toolbar and menu fields by id from the root view. The findRequired calls
 * fail if either view is absent, and unbind leaves both fields as set.
 */
package com.cyrenex.music.channel;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class ChannelFragment_ViewBinding implements Unbinder{
  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.menu = Utils.findRequiredView(source, R.id.menu, "field 'menu'");
  }

  @Override
  public void unbind() {
  }
}
