/*
 * Assigns CommentBinder's five view fields from the row view by id. Four lookups also check the
 * view's class; mPicContainer is fetched as a plain View, so any view class fits there. A missing
 * id fails with the quoted field name, and unbind leaves every field set.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class CommentBinder_ViewBinding implements Unbinder {
  @UiThread
  public CommentBinder_ViewBinding(CommentBinder target, View source) {
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
  }

  @Override
  public void unbind() {
  }
}
