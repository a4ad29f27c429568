/*
 * Binds the six views ProfileBannedBinder uses from the source view by id. Each lookup is
 * required, and all but the banned view are type-checked, so a missing id or a mismatched class
 * throws at construction. unbind clears every field once and ignores repeated calls.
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

public class ProfileBannedBinder_ViewBinding implements Unbinder {
    private ProfileBannedBinder target;

    @UiThread
    public ProfileBannedBinder_ViewBinding(ProfileBannedBinder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
        // No cast is needed here because ProfileBannedBinder only attaches a click binder to the
        // banned view.
        target.mBanned = Utils.findRequiredView(source, R.id.banned, "field 'mBanned'");
        target.mPhotoWall = Utils.findRequiredViewAsType(source, R.id.photo_wall, "field 'mPhotoWall'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ProfileBannedBinder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields is what lets the early return above handle repeated
        // calls.
        this.target = null;
        target.name = null;
        target.mDesc = null;
        target.avatar = null;
        target.sex = null;
        target.mBanned = null;
        target.mPhotoWall = null;
    }
}
