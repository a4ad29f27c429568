/*
 * Assigns the five @BindView fields of GuidePostProfileBinder from the source view. mImage is cast
 * to SimpleDraweeView, and time, day, month and topping to TextView. Each lookup is required and
 * throws if its id is missing from the layout.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class GuidePostProfileBinder_ViewBinding implements Unbinder {
  @UiThread
  public GuidePostProfileBinder_ViewBinding(GuidePostProfileBinder target, View source) {
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", TextView.class);
    target.mTopping = Utils.findRequiredViewAsType(source, R.id.topping, "field 'mTopping'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
