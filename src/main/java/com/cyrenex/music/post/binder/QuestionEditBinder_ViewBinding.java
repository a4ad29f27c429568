/*
 * Assigns each QuestionEditBinder view field by id from the source view, which works because those
 * fields are package-private in the same package. The typed lookups also check the view class
 * (EditText, TextView, ImageView), and a missing id or wrong class throws with the quoted field
 * name in the message.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionEditBinder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionEditBinder_ViewBinding(QuestionEditBinder target, View source) {
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mNext = Utils.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mGuideQuestionEdit = Utils.findRequiredViewAsType(source, R.id.guide_edit_question, "field 'mGuideQuestionEdit'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mQuestionIcon = Utils.findRequiredViewAsType(source, R.id.question_icon, "field 'mQuestionIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
