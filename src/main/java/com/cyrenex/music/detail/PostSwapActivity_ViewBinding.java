/*
 * Binds the five @BindView views of PostSwapActivity by looking up their ids in the given root
 * view and assigning them to its fields. unbind clears them again.
 */
package com.cyrenex.music.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class PostSwapActivity_ViewBinding implements Unbinder {
  private PostSwapActivity activity;

  @UiThread
  public PostSwapActivity_ViewBinding(PostSwapActivity activity, View view) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    activity.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
    activity.questionDesc = Utils.findRequiredViewAsType(view, R.id.question_desc, "field 'questionDesc'", TextView.class);
    activity.questionAction = Utils.findRequiredViewAsType(view, R.id.question_action, "field 'questionAction'", TextView.class);
    activity.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    activity.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

    @Override
  @CallSuper
  public void unbind() {
    PostSwapActivity activity = this.activity;
    // A second unbind throws, because the first one sets activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.question = null;
    activity.questionDesc = null;
    activity.questionAction = null;
    activity.mWToolbar = null;
    activity.image = null;
  }
}
