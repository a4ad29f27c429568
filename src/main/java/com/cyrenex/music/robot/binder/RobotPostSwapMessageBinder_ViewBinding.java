/*
 * After the superclass constructor runs, looks up the drawee image and the title TextView by id
 * and assigns them to RobotPostSwapMessageBinder. Either lookup throws if the view is missing or
 * has another type.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotPostSwapMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotPostSwapMessageBinder_ViewBinding(RobotPostSwapMessageBinder target, View source) {
        super(target, source);

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }
}
