/*
 * Assigns the image card's preview, multi marker and action icon after the base row binding has
 * filled avatar, actions and text. Each lookup is required, so the layout must hold all six ids.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotImageCardMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotImageCardMessageBinder_ViewBinding(RobotImageCardMessageBinder binder, View source) {
        // Base fields are assigned before the three image card fields.
        super(binder, source);
        binder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        binder.multiIcon = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multiIcon'", ImageView.class);
        binder.imageAction = Utils.findRequiredViewAsType(source, R.id.image_action, "field 'imageAction'", ImageView.class);
    }
}
