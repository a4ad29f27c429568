/*
 * Sets the five view fields of HotCollectedPostBinder from source by id, all before that binder's
 * constructor reads them. pic_container is taken as a plain View with no type check. The other
 * four are cast to their declared types, and a wrong type or a missing id makes the lookup throw
 * an IllegalStateException that quotes the field string.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class HotCollectedPostBinder_ViewBinding implements Unbinder {
  @UiThread
  public HotCollectedPostBinder_ViewBinding(HotCollectedPostBinder target, View source) {
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLiked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'mLiked'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
