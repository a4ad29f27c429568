/*
 * Assigns ChatProfileBinder's three text views from the source layout by id and clears them on
 * unbind. A missing id throws at bind time with the field name in its message.
 */
package com.tencent.qcloud.timchat.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class ChatProfileBinder_ViewBinding implements Unbinder {
  private ChatProfileBinder target;

  @UiThread
  public ChatProfileBinder_ViewBinding(ChatProfileBinder target, View source) {
    this.target = target;

    target.mProfileTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mProfileTags'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'reason'", TextView.class);
    target.mStarCount = Utils.findRequiredViewAsType(source, R.id.star_count, "field 'mStarCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatProfileBinder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binder's references to the profile card's views.
    target.mProfileTags = null;
    target.reason = null;
    target.mStarCount = null;
  }
}
