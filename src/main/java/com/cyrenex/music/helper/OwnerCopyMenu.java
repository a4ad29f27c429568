/*
 * Builds a dialog menu of a header and the shared owner item from AtTextBinderHelper, with a copy
 * entry appended only when copy is true.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class OwnerCopyMenu extends ArrayList<MenuItem2> {
    final Context context;
    final boolean copy;

    OwnerCopyMenu(Context context, boolean copy) {
        this.context = context;
        this.copy = copy;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(AtTextBinderHelper.createOwnerItem(context));
        // The list therefore has two entries, or three with copy at index 2.
        if (this.copy)
            add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_copy), R.drawable.ic_copy_link));
    }
}
