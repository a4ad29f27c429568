/*
 * Builds a dialog menu with a header and a save-image entry, appending the shared report item only
 * when report is true.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class ImageMenu extends ArrayList<MenuItem2> {
    final Context context;
    final boolean report;

    ImageMenu(Context context, boolean report) {
        this.context = context;
        this.report = report;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(MenuItem2.createMenu(context.getString(R.string.save_image), R.drawable.ic_pic_save));
        // With report false the list has two items; with report true it has three, with the report
        // item at index 2.
        if (this.report)
            add(AtTextBinderHelper.createReportItem(context));
    }
}
