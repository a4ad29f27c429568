/*
 * Builds a three-entry dialog menu: a header, then the owner item when isMine is true or the
 * report item otherwise, then an open-source-link entry.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class SourceLinkMenu extends ArrayList<MenuItem2> {
    final Context context;
    final boolean isMine;

    SourceLinkMenu(Context context, boolean isMine) {
        this.context = context;
        this.isMine = isMine;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        if (isMine) {
            add(AtTextBinderHelper.createOwnerItem(context));
        } else {
            add(AtTextBinderHelper.createReportItem(context));
        }
        // Added after the branch, so it is always at index 2 whatever isMine is.
        add(MenuItem2.createMenu(context.getString(R.string.open_source_link), R.drawable.ic_dialog_open_link));
    }
}
