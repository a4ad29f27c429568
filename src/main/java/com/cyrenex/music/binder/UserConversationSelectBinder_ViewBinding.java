/*
 * Fills the name, avatar and desc fields of a UserConversationSelectBinder from required views
 * looked up by id in the source view, and clears them on unbind. A missing id fails during
 * construction. Unbind drops the target reference first, so a second call returns early.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class UserConversationSelectBinder_ViewBinding implements Unbinder {
    private UserConversationSelectBinder target;

    @UiThread
    public UserConversationSelectBinder_ViewBinding(UserConversationSelectBinder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        UserConversationSelectBinder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.name = null;
        target.avatar = null;
        target.mDesc = null;
    }
}
