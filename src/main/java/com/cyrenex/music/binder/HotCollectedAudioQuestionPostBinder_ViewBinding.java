/*
 * Fills five view fields of a HotCollectedAudioQuestionPostBinder from the inflated source view.
 * ButterKnife's bind call finds this class by its name and calls the constructor. If an id is
 * missing from the layout, the lookup throws an IllegalStateException that quotes the field
 * string.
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

public class HotCollectedAudioQuestionPostBinder_ViewBinding implements Unbinder {
  @UiThread
  public HotCollectedAudioQuestionPostBinder_ViewBinding(HotCollectedAudioQuestionPostBinder target,
      View source) {
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    // audio_container is kept as a plain View, so no cast is checked and any view type in the
    // layout is accepted.
    target.mContainer = Utils.findRequiredView(source, R.id.audio_container, "field 'mContainer'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mLiked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'mLiked'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
