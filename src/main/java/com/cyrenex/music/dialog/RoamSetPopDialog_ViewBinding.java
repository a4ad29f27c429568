/*
 * Butter Knife binding that fills RoamSetPopDialog's three menu fields from the inflated content
 * view. unbind keeps no target and clears nothing, so the fields keep their views.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoamSetPopDialog_ViewBinding implements Unbinder {
  @UiThread
  public RoamSetPopDialog_ViewBinding(RoamSetPopDialog target, View source) {
    target.menu1 = Utils.findRequiredView(source, R.id.menu1, "field 'menu1'");
    target.menu2 = Utils.findRequiredView(source, R.id.menu2, "field 'menu2'");
    target.menu3 = Utils.findRequiredView(source, R.id.menu3, "field 'menu3'");
  }

  @Override
  public void unbind() {
  }
}
