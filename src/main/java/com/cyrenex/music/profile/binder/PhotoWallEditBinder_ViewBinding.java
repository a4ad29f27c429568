/*
 * Stores the tile's image, status container, sending indicator and error indicator in
 * PhotoWallEditBinder's fields. The image must be a SimpleDraweeView and the container a
 * FrameLayout. Every id is required, and a missing one throws IllegalStateException.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class PhotoWallEditBinder_ViewBinding
  implements Unbinder
{
  @UiThread
  public PhotoWallEditBinder_ViewBinding(PhotoWallEditBinder paramPhotoWallEditBinder, View paramView)
  {
    paramPhotoWallEditBinder.mSimpleDraweeView = Utils.findRequiredViewAsType(paramView, R.id.image, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    paramPhotoWallEditBinder.mSendStatus = Utils.findRequiredViewAsType(paramView, R.id.sendStatus, "field 'mSendStatus'", FrameLayout.class);
    // The sending and error indicators are untyped because the tile only toggles their visibility
    // and listens for clicks on the error view.
    paramPhotoWallEditBinder.mSending = Utils.findRequiredView(paramView, R.id.sending, "field 'mSending'");
    paramPhotoWallEditBinder.mSendError = Utils.findRequiredView(paramView, R.id.sendError, "field 'mSendError'");
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
