/*
 * Looks up the tag dialog's loading layout, tag flow layout and send button in the source view and
 * assigns them to RobotFriendTagsBinder. Each lookup is required, so a missing id or a wrong view
 * type fails with an exception naming the field.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.LoadingLayout;

public class RobotFriendTagsBinder_ViewBinding implements Unbinder {

    @UiThread
    public RobotFriendTagsBinder_ViewBinding(RobotFriendTagsBinder binder, View source) {
        binder.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        binder.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mFlowTagLayout'", FlowTagLayout.class);
        binder.mSend = Utils.findRequiredView(source, R.id.send, "field 'mSend'");
    }

    /**
     * unbind has no body, so the three fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
