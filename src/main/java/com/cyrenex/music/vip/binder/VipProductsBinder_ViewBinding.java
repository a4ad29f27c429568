/*
 * Looks up each of VipProductsBinder's seven required views by id in the source view and assigns
 * it to the matching field. Typed fields go through findRequiredViewAsType with their class, and
 * the two plain View fields through findRequiredView. unbind leaves every field set.
 */
package com.cyrenex.music.vip.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class VipProductsBinder_ViewBinding implements Unbinder {
  @UiThread
  public VipProductsBinder_ViewBinding(VipProductsBinder target, View source) {
    // The string argument names the field in the error ButterKnife raises when the id is missing
    // or the view has another type.
    target.mProducts = Utils.findRequiredViewAsType(source, R.id.products, "field 'mProducts'", LinearLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mVipInfo = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'mVipInfo'", TextView.class);
    target.mCode = Utils.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.mVipLicence = Utils.findRequiredView(source, R.id.vip_licence, "field 'mVipLicence'");
  }

  @Override
  public void unbind() {
  }
}
