/*
 * After the superclass constructor runs, finds the content TextView by id and stores it in
 * RobotPostMessageBinder's mContent. Construction throws if the view is missing or is not a
 * TextView.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotPostMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotPostMessageBinder_ViewBinding(RobotPostMessageBinder target, View source) {
        super(target, source);

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    }
}
