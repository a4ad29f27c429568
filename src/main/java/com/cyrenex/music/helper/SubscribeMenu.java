/*
 * Builds a two-entry dialog menu of a header and one subscription toggle chosen from subscribed at
 * construction.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class SubscribeMenu extends ArrayList<MenuItem2> {
    final Context context;
    final boolean subscribed;

    SubscribeMenu(Context context, boolean subscribed) {
        this.context = context;
        this.subscribed = subscribed;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        // A subscribed user is offered cancel-subscribe, anyone else subscribe; the single action
        // is always at index 1, so the list never changes length.
        if (subscribed) {
            add(MenuItem2.createMenu(context.getString(R.string.dialog_cancel_subscribe), R.drawable.ic_dialog_unsubscribe));
        } else {
            add(MenuItem2.createMenu(context.getString(R.string.dialog_subscribe), R.drawable.ic_dialog_subscribe));
        }
    }
}
