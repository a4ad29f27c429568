/*
 * After the superclass constructor runs, finds the content TextView by id and assigns it to
 * RobotPlayTogetherMessageBinder. Construction throws if the view is missing or is not a TextView.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotPlayTogetherMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotPlayTogetherMessageBinder_ViewBinding(RobotPlayTogetherMessageBinder target,
                                                      View source) {
        super(target, source);

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    }
}
