/*
 * Builds a three-entry dialog menu whose last entry depends on the flag passed as in: a header,
 * the shared report item, then either a remove-from-blacklist entry or a colored add-to-blacklist
 * entry.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class BlacklistActionMenu extends ArrayList<MenuItem2> {
    final Context context;
    final boolean blacklist;

    BlacklistActionMenu(Context context, boolean in) {
        this.context = context;
        this.blacklist = in;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(AtTextBinderHelper.createReportItem(context));
        // Exactly one of the two blacklist entries is added, so the list always holds three items
        // and index 2 is the toggle.
        if (blacklist) {
            add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_remove_blacklist), R.drawable.ic_dialog_remove_blacklist));
        } else {
            add(MenuItem2.createMenuWithColor(context.getString(R.string.dialog_menu_add_blacklist), R.drawable.ic_dialog_blacklist, Color.parseColor("")));
        }
    }
}
