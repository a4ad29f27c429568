/*
 * Binds the picture image, which must be a SimpleDraweeView, and the select check, which must be a
 * CheckView, into PictureSelectBinder's two fields. Both ids are required, and a missing or
 * mistyped view throws IllegalStateException from the lookup.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.tencent.qcloud.picture.internal.ui.widget.CheckView;

public class PictureSelectBinder_ViewBinding
  implements Unbinder
{
  @UiThread
  public PictureSelectBinder_ViewBinding(PictureSelectBinder paramPictureSelectBinder, View paramView)
  {
    paramPictureSelectBinder.image = Utils.findRequiredViewAsType(paramView, R.id.picture, "field 'image'", SimpleDraweeView.class);
    paramPictureSelectBinder.select = Utils.findRequiredViewAsType(paramView, R.id.select, "field 'select'", CheckView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
