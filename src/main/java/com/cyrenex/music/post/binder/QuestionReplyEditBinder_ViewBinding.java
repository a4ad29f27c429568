/*
 * Assigns each QuestionReplyEditBinder view field by id from the source view; the fields are
 * package-private, so this same-package class can set them. Typed lookups also check the class,
 * including WToolbar, and a missing id throws naming the field.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class QuestionReplyEditBinder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionReplyEditBinder_ViewBinding(QuestionReplyEditBinder target, View source) {
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
    target.mSend = Utils.findRequiredView(source, R.id.send, "field 'mSend'");
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
