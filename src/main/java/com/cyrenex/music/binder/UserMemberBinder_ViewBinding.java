/*
 * Looks up the avatar and time views by id in the source view, assigns them to a UserMemberBinder,
 * and clears them on unbind. Each lookup is required, so a missing id fails during construction.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class UserMemberBinder_ViewBinding implements Unbinder {
    private UserMemberBinder target;

    @UiThread
    public UserMemberBinder_ViewBinding(UserMemberBinder target, View source) {
        this.target = target;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        UserMemberBinder target = this.target;
        if (target == null) {
            // A cleared target means unbind has already run, so this call returns early.
            return;
        }
        this.target = null;
        target.avatar = null;
        target.time = null;
    }
}
