/*
 * Binds the view with id image, which must be a SimpleDraweeView, into PhotoWallBinder's single
 * field. A missing or mistyped view throws IllegalStateException.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class PhotoWallBinder_ViewBinding
  implements Unbinder
{
  @UiThread
  public PhotoWallBinder_ViewBinding(PhotoWallBinder paramPhotoWallBinder, View paramView)
  {
    // The quoted field description is used only in the error message.
    paramPhotoWallBinder.mSimpleDraweeView = Utils.findRequiredViewAsType(paramView, R.id.image, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
