/*
 * Binds the activity's toolbar and roam settings button by looking them up in the given root view;
 * a view that is missing or of the wrong type makes the lookup fail. unbind clears both fields and
 * the target.
 */
package com.cyrenex.music.roam;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class GroupsSquareActivity_ViewBinding implements Unbinder {
    private GroupsSquareActivity target;

    @UiThread
    public GroupsSquareActivity_ViewBinding(GroupsSquareActivity target, View source) {
        this.target = target;

        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.mRoamSetting = Utils.findRequiredViewAsType(source, R.id.roam_setting, "field 'mRoamSetting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupsSquareActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWToolbar = null;
        target.mRoamSetting = null;
    }
}
