/*
 * Shows one call participant by inflating a layout with an avatar, a name, a speaking indicator
 * and a loading image, binding those views, and offering setters that update them. Callers feed it
 * volume levels to show or hide the speaking icon, and start or stop the loading animation.
 */
package com.tencent.qcloud.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class AudioUserLayout extends RelativeLayout {

  /**
   * Volumes at or below this value count as silence.
   */
  private static final int MIN_AUDIO_VOLUME = 2;

  @BindView(R.id.avatar)
  public SimpleDraweeView mAvatar;

  @BindView(R.id.name)
  public TextView mName;

  @BindView(R.id.audio_input)
  public ImageView mAudioInput;

  @BindView(R.id.loading)
  public ImageView mLoading;

  public AudioUserLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Attaches widget_call_user as children of this layout, so the bind that follows can find its
    // ids under this.
    RelativeLayout.inflate(context, R.layout.widget_call_user, this);
    ButterKnife.bind(this, this);
  }

  public AudioUserLayout(Context context) {
    this(context, null);
  }

  public void setAudioVolume(int volume) {
    // Example: volume 3 shows the icon; volume 2 or 0 hides it.
    if (volume > MIN_AUDIO_VOLUME) {
      mAudioInput.setVisibility(View.VISIBLE);
    } else {
      mAudioInput.setVisibility(View.GONE);
    }
  }

  public void setAvatar(String uri) {
    mAvatar.setImageURI(uri);
  }

  public void setUserName(String name) {
    mName.setText(name);
  }

  public void startLoading() {
    mLoading.setVisibility(View.VISIBLE);
    // The loading image's drawable must be an AnimationDrawable, or this cast throws.
    AnimationDrawable drawable = (AnimationDrawable) mLoading.getDrawable();
    drawable.start();
  }

  public void stopLoading() {
    // Only hides the image; the animation is not stopped here.
    mLoading.setVisibility(View.GONE);
  }
}
