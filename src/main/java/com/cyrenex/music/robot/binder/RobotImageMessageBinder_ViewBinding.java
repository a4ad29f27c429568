/*
 * Assigns the image row's preview and multi marker after the base row binding has set avatar,
 * actions and text, so the layout must hold all five ids.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotImageMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotImageMessageBinder_ViewBinding(RobotImageMessageBinder binder, View source) {
        super(binder, source);
        binder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        binder.multiIcon = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multiIcon'", ImageView.class);
    }
}
