/*
 * Sets ChannelsFragment's toolbar field from the view with id toolbar, failing if that view is
 * missing or is not a WToolbar; unbind leaves the field as set.
 */
package com.cyrenex.music.channel;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class ChannelsFragment_ViewBinding implements  Unbinder{
  @UiThread
  public ChannelsFragment_ViewBinding(ChannelsFragment target, View source) {
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
  }

  @Override
  public void unbind() {
  }
}
