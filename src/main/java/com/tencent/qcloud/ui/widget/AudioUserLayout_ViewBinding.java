/*
 * Fills the four public view fields of an AudioUserLayout from a view tree and nulls them on
 * unbind. Construction fails at once if any of the four ids is missing or has an unexpected type,
 * and unbind may be called only once.
 */
package com.tencent.qcloud.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class AudioUserLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AudioUserLayout target;

  @UiThread
  public AudioUserLayout_ViewBinding(AudioUserLayout target) {
    // The layout serves as its own search root, matching ButterKnife.bind(this, this) in
    // AudioUserLayout.
    this(target, target);
  }

  @UiThread
  public AudioUserLayout_ViewBinding(AudioUserLayout target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not the requested class.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAudioInput = Utils.findRequiredViewAsType(source, R.id.audio_input, "field 'mAudioInput'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioUserLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call throws rather than clearing twice.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mAudioInput = null;
    target.mLoading = null;
  }
}
