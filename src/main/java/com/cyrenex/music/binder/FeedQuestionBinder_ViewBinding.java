/*
 * Assigns mTime of FeedQuestionBinder from the R.id.time view cast to TextView. The lookup throws
 * when the id is absent from the layout.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class FeedQuestionBinder_ViewBinding implements Unbinder {
  @UiThread
  public FeedQuestionBinder_ViewBinding(FeedQuestionBinder target, View source) {
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
