/*
 * Sets the six view fields of HotCollectedQuestionPostBinder from source by id, for the
 * ButterKnife bind call at the start of that binder's constructor. A missing id or a view of
 * another type throws an IllegalStateException that quotes the field string. The layout must
 * therefore contain question, avatar, pic_container, time, content and liked.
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

public class HotCollectedQuestionPostBinder_ViewBinding implements Unbinder {
  @UiThread
  public HotCollectedQuestionPostBinder_ViewBinding(HotCollectedQuestionPostBinder target,
      View source) {
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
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
