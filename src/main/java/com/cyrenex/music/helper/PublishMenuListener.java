/*
 * Turns a publish-menu choice into an activity launch from the stored context: id 1 opens
 * AddSongActivity, 2 AudioMusicRecordActivity and 3 PostEditActivity.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrenex.music.add.AddSongActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.post.PostEditActivity;
import com.cyrenex.music.record.AudioMusicRecordActivity;

final class PublishMenuListener implements PopMenuDialog.OnMenuClickListener {
    final Context context;

    PublishMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public void onMenuClick(int id, DialogInterface dialog) {
        switch (id) {
            case 3:
                new IntentBuilder(PostEditActivity.class)
                        .start(context);
                break;
            case 2:
                new IntentBuilder(AudioMusicRecordActivity.class)
                        .start(context);
                break;
            case 1:
                new IntentBuilder(AddSongActivity.class)
                        .start(context);
                break;
        }
        // Runs on every call, including ids with no case, so an unknown id just closes the dialog
        // without launching anything.
        dialog.dismiss();
    }
}
