/*
 * Looks up the avatar, action tag layout and text view shared by every robot message row and
 * assigns them to RobotMessageBinder. Subclass bindings call this first, and each lookup is
 * required, so a missing id fails with an exception naming the field.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class RobotMessageBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotMessageBinder_ViewBinding(RobotMessageBinder binder, View source) {
        binder.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        binder.mActions = Utils.findRequiredViewAsType(source, R.id.actions, "field 'mActions'", FlowTagLayout.class);
        binder.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    /**
     * unbind has no body, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
