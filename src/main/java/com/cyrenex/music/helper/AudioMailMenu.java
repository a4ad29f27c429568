/*
 * Builds a fixed three-entry dialog menu: a group header at index 0, a colored remove-audio-mail
 * entry at index 1 and a close-audio-mail entry at index 2, with labels resolved through the given
 * context.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class AudioMailMenu extends ArrayList<MenuItem2> {
    final Context context;

    AudioMailMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(MenuItem2.createMenuWithColor(context.getString(R.string.remove_audio_mail), R.drawable.ic_dialog_delete, Color.parseColor("")));
        add(MenuItem2.createMenu(context.getString(R.string.close_audio_mail), R.drawable.ic_dialog_close_audio_mail));
    }
}
