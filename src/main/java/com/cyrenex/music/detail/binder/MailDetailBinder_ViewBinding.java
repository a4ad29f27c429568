/*
 * Looks up each annotated view of MailDetailBinder inside a root view and assigns it to the
 * matching field. ButterKnife.bind finds this class by the target's class name plus the
 * _ViewBinding suffix and runs this constructor.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class MailDetailBinder_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread because it touches views.
   */
  @UiThread
  public MailDetailBinder_ViewBinding(MailDetailBinder target, View source) {
    // Each required lookup throws an exception that names the field if the id is missing from the
    // layout, so a mismatched layout fails when binding rather than later.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    // Fields declared as plain View use findRequiredView with no cast; typed fields go through
    // findRequiredViewAsType, which also checks the view's class.
    target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.from, "field 'mFrom'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLiked = Utils.findRequiredViewAsType(source, R.id.like, "field 'mLiked'", TextView.class);
    target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mLikeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'mLikeImage'", ImageView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mAudioVoice = Utils.findRequiredViewAsType(source, R.id.audio_voice, "field 'mAudioVoice'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mAudioContainer = Utils.findRequiredViewAsType(source, R.id.audio_container, "field 'mAudioContainer'", ViewGroup.class);
    target.mMenu = Utils.findRequiredView(source, R.id.menu, "field 'mMenu'");
    // Each lookup is independent of the others, so the order of these assignments does not matter.
    target.mEchoImage = Utils.findRequiredView(source, R.id.echo_image, "field 'mEchoImage'");
    target.mechoContainer = Utils.findRequiredView(source, R.id.echo_container, "field 'mechoContainer'");
    target.mEcho = Utils.findRequiredView(source, R.id.echo, "field 'mEcho'");
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
