/*
 * Opens a MoodDialog on each tap, built from the context of the binder's mRecordMood view, with no
 * debounce.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.dialog.MoodDialog;

/**
 * 表明心情按钮点击事件监听
 */
class RecordMoodClickListener implements View.OnClickListener {
    final RobotChatBinder binder;

    RecordMoodClickListener(RobotChatBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        new MoodDialog(binder.mRecordMood.getContext()).show();
    }
}
