/*
 * When the attached view is clicked, starts RobotChatRecordActivity through an IntentBuilder,
 * using the clicked view's context.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.robot.RobotChatRecordActivity;

class RecordClickListener implements View.OnClickListener {
    RecordClickListener(RobotChatBinder binder) {
    }

    @Override
    public void onClick(View v) {
        new IntentBuilder(RobotChatRecordActivity.class).start(v.getContext());
    }
}
