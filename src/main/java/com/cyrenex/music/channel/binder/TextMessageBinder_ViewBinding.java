/*
 * Assigns TextMessageBinder's time, text, send status, date and avatar views from the row via
 * findRequiredViewAsType, which throws IllegalStateException if any of those ids is missing or has
 * another class.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class TextMessageBinder_ViewBinding implements Unbinder {
  @UiThread
  public TextMessageBinder_ViewBinding(TextMessageBinder target, View source) {
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mSendStatus = Utils.findRequiredViewAsType(source, R.id.sendStatus, "field 'mSendStatus'", FrameLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
  }

  /**
   * unbind has no body, so the fields keep their views after it is called.
   */
  @Override
  public void unbind() {
  }
}
