/*
 * Fills CategoryQuestionBinder's title and image fields from the source view by id. A missing
 * view, or one of another type, fails with the quoted field name. unbind clears nothing.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class CategoryQuestionBinder_ViewBinding implements Unbinder {
  @UiThread
  public CategoryQuestionBinder_ViewBinding(CategoryQuestionBinder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
  }
}
