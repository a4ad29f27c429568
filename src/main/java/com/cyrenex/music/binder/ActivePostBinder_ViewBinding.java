/*
 * Fills ActivePostBinder's six view fields by id from the source view when ButterKnife.bind runs
 * on that binder. Each lookup throws an exception naming the quoted field if the id is absent or
 * the view has the wrong type. unbind does nothing, so the fields stay set.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class ActivePostBinder_ViewBinding implements Unbinder {
  @UiThread
  public ActivePostBinder_ViewBinding(ActivePostBinder target, View source) {
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mQuestionAction = Utils.findRequiredViewAsType(source, R.id.question_action, "field 'mQuestionAction'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
