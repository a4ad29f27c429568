/*
 * Builds a fixed dialog menu of a group header and two source choices: the audio-mail entry at
 * index 1 and the mail entry at index 2, each label read from string resources.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class AudioMailSourceMenu extends ArrayList<MenuItem2> {
    final Context context;

    AudioMailSourceMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_audio_mail), R.drawable.ic_dialog_follow_record));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_mail), R.drawable.ic_dialog_rename));
    }
}
