/*
 * Looks up the five header views by id and assigns them onto the CategoryQuestionHeaderBinder.
 * Every lookup is required and also checks the view's class, so each id must exist in the layout
 * with the expected type, or it fails naming the field. unbind clears nothing.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class CategoryQuestionHeaderBinder_ViewBinding implements Unbinder {
  @UiThread
  public CategoryQuestionHeaderBinder_ViewBinding(CategoryQuestionHeaderBinder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
