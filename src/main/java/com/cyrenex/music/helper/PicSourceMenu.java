/*
 * Builds a fixed dialog menu offering two picture sources below a header: a local-picture entry at
 * index 1 and a post-picture entry at index 2, each with its drawable.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class PicSourceMenu extends ArrayList<MenuItem2> {
    final Context context;

    PicSourceMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_local_pic), R.drawable.ic_dialog_local_pic));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_post_pic), R.drawable.ic_dialog_post_pic));
    }
}
