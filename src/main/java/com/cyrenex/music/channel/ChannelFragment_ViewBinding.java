package com.cyrenex.music.channel;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

/**
 * Binds the toolbar and menu views by id into the fragment's package-private fields.
 */
public class ChannelFragment_ViewBinding implements Unbinder{
  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    target.mWToolbar = c_2.a(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.menu = c_2.a(source, R.id.menu, "field 'menu'");
  }
}
