/*
 * ButterKnife view binding for RobotTaobaoPostMessageBinder. The base binding fills the inherited
 * fields first, then the image field is looked up by id and must exist as a SimpleDraweeView.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotTaobaoPostMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotTaobaoPostMessageBinder_ViewBinding(RobotTaobaoPostMessageBinder robotTaobaoPostMessageBinder, View view) {
        super(robotTaobaoPostMessageBinder, view);
        // The quoted field name is used in the exception thrown when the view is missing or is of
        // another type.
        robotTaobaoPostMessageBinder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", SimpleDraweeView.class);
    }
}
