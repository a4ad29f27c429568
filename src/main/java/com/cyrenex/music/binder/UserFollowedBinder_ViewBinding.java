/*
 * Assigns the text_follow and image_follow views from the source view to a UserFollowedBinder's
 * follow and imageFollow fields, and clears them on unbind. Both lookups are required, so a layout
 * lacking either id fails here.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class UserFollowedBinder_ViewBinding implements Unbinder {
    private UserFollowedBinder target;

    @UiThread
    public UserFollowedBinder_ViewBinding(UserFollowedBinder target, View source) {
        this.target = target;
        target.follow = Utils.findRequiredViewAsType(source, R.id.text_follow, "field 'follow'", TextView.class);
        target.imageFollow = Utils.findRequiredViewAsType(source, R.id.image_follow, "field 'imageFollow'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserFollowedBinder target = this.target;
        // Once target has been cleared, further unbind calls do nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.follow = null;
        target.imageFollow = null;
    }
}
