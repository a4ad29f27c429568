/*
 * Looks up a required TextView with id question from the source view. The lookup fails with the
 * quoted field name if that view is missing or is not a TextView.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DefinedQuestionBinder_ViewBinding implements Unbinder {
  @UiThread
  public DefinedQuestionBinder_ViewBinding(DefinedQuestionBinder target, View source) {
    TextView question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
