/*
 * Extends the parent message binder's view binding. The super call fills the RobotMessageBinder
 * fields first, then this constructor looks up the three avatars, the date text and the
 * recommendation container, and each lookup fails at once if an id is missing.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotFMRecommendMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotFMRecommendMessageBinder_ViewBinding(RobotFMRecommendMessageBinder robotFMRecommendMessageBinder, View view) {
        // Parent lookups run first, because Java requires the super call before the subclass
        // assignments.
        super(robotFMRecommendMessageBinder, view);
        robotFMRecommendMessageBinder.avatar1 = Utils.findRequiredViewAsType(view, R.id.avatar1, "field 'avatar1'", SimpleDraweeView.class);
        robotFMRecommendMessageBinder.avatar3 = Utils.findRequiredViewAsType(view, R.id.avatar3, "field 'avatar3'", SimpleDraweeView.class);
        robotFMRecommendMessageBinder.avatar2 = Utils.findRequiredViewAsType(view, R.id.avatar2, "field 'avatar2'", SimpleDraweeView.class);
        robotFMRecommendMessageBinder.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
        robotFMRecommendMessageBinder.mContainer = Utils.findRequiredView(view, R.id.recommend_container, "field 'mContainer'");
    }
}
