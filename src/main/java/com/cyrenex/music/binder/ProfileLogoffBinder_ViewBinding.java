/*
 * Fills a ProfileLogoffBinder's annotated view fields by looking each one up by id in the source
 * view, and clears them again on unbind. The constructor keeps the target so that unbind can reach
 * the same object later.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class ProfileLogoffBinder_ViewBinding implements Unbinder {
  private ProfileLogoffBinder target;

  @UiThread
  public ProfileLogoffBinder_ViewBinding(ProfileLogoffBinder target, View source) {
    this.target = target;

    // If an id is absent, the lookups throw an exception that names the field. The typed ones also
    // throw when the view has a different class, so a layout that lacks any of these six views
    // cannot be bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.mActionContainer = Utils.findRequiredView(source, R.id.action_container, "field 'mActionContainer'");
    target.mPhotoWall = Utils.findRequiredViewAsType(source, R.id.photo_wall, "field 'mPhotoWall'", FrameLayout.class);
  }

  // Clears the target's view fields and drops the target reference.
  @Override
  public void unbind() {
    ProfileLogoffBinder target = this.target;
    if (target == null) return;
    // The reference is cleared before the fields, so a second unbind call stops at the null check
    // above.
    this.target = null;

    target.name = null;
    target.mDesc = null;
    target.avatar = null;
    target.sex = null;
    target.mActionContainer = null;
    target.mPhotoWall = null;
  }
}
