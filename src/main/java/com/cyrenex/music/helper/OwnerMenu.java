/*
 * Builds a two-entry dialog menu: a group header followed by the shared owner item that
 * AtTextBinderHelper creates for the given context.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class OwnerMenu extends ArrayList<MenuItem2> {
    final Context context;

    OwnerMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(AtTextBinderHelper.createOwnerItem(context));
    }
}
