/*
 * Assigns the loading row's avatar to RobotMessageLoadingBinder; the lookup is required and fails
 * with an exception naming the field if absent.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotMessageLoadingBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotMessageLoadingBinder_ViewBinding(RobotMessageLoadingBinder binder, View source) {
        binder.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    }

    /**
     * unbind has no body, so the field keeps its view.
     */
    @Override
    public void unbind() {
    }
}
