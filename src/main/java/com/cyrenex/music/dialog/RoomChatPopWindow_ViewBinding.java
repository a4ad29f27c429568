/*
 * Butter Knife binding that fills RoomChatPopWindow's four menu TextViews from the inflated
 * content view. Each lookup fails if its id is missing or the view is not a TextView. unbind keeps
 * no target and clears nothing.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoomChatPopWindow_ViewBinding implements Unbinder {
  @UiThread
  public RoomChatPopWindow_ViewBinding(RoomChatPopWindow target, View source) {
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", TextView.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", TextView.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu3, "field 'menu3'", TextView.class);
    target.menu4 = Utils.findRequiredViewAsType(source, R.id.menu4, "field 'menu4'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
