/*
 * Fills the header binder's two view fields by id from the source view; findRequiredView throws if
 * an id is absent, naming the field in its message.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MineQuestionsHeaderBinder_ViewBinding implements Unbinder {
  @UiThread
  public MineQuestionsHeaderBinder_ViewBinding(MineQuestionsHeaderBinder target, View source) {
    target.normal = Utils.findRequiredView(source, R.id.normal_mode, "field 'normal'");
    target.star = Utils.findRequiredView(source, R.id.star_mode, "field 'star'");
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
