/*
 * Looks up the mood cell's icon and text views by id and stores them in RobotMoodBinder's fields.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout
 * mismatch fails when the binding is built.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotMoodBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotMoodBinder_ViewBinding(RobotMoodBinder target, View source) {
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
