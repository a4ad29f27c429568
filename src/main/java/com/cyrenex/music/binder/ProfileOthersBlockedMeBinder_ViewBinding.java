/*
 * Assigns the six view fields of ProfileOthersBlockedMeBinder from the root view by id. Each
 * lookup is required and fails with an exception naming the field if the id is missing or, for
 * typed lookups, the view's class does not match.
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

public class ProfileOthersBlockedMeBinder_ViewBinding implements Unbinder {
    @UiThread
    public ProfileOthersBlockedMeBinder_ViewBinding(ProfileOthersBlockedMeBinder binder, View view) {
        binder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        binder.mDesc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'mDesc'", TextView.class);
        binder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        binder.sex = Utils.findRequiredViewAsType(view, R.id.sex, "field 'sex'", ImageView.class);
        // A plain View lookup: the blocked notice serves only as a click target, so no cast is
        // needed.
        binder.mBlocked = Utils.findRequiredView(view, R.id.blocked, "field 'mBlocked'");
        binder.mPhotoWall = Utils.findRequiredViewAsType(view, R.id.photo_wall, "field 'mPhotoWall'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
