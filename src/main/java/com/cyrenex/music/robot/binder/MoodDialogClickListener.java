/*
 * Click handler that shows a new MoodDialog, created from the context of the binder's mRecordMood
 * view, each time it is clicked.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.dialog.MoodDialog;

class MoodDialogClickListener implements View.OnClickListener {
    final RobotChatBinder binder;

    MoodDialogClickListener(RobotChatBinder binder) {

        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        new MoodDialog(binder.mRecordMood.getContext()).show();
    }
}
