/*
 * Looks up each of ActivePostProfileBinder's seven view fields by id in the source view and casts
 * it to the field's type. It throws with the quoted field name if a view is missing or of another
 * class. unbind is empty, so the fields keep their references after unbinding.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class ActivePostProfileBinder_ViewBinding implements Unbinder {
  @UiThread
  public ActivePostProfileBinder_ViewBinding(ActivePostProfileBinder target, View source) {
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTopping = Utils.findRequiredViewAsType(source, R.id.topping, "field 'mTopping'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mQuestionAction = Utils.findRequiredViewAsType(source, R.id.question_action, "field 'mQuestionAction'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
  }
}
