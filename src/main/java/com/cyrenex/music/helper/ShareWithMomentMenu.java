/*
 * Builds a fixed share dialog menu: a header, the same five entries as ShareMenu minus its first
 * friend entry and in the same order, then a create-card entry at index 6.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class ShareWithMomentMenu extends ArrayList<MenuItem2> {
    final Context context;

    ShareWithMomentMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_share_wechat), R.drawable.ic_wechat_moment));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_share_weibo), R.drawable.ic_weibo));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_share_qq), R.drawable.ic_qq));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_share_qq_zone), R.drawable.ic_qq_zone));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_share_copy_link), R.drawable.ic_copy_link));
        // Create-card is the only entry absent from ShareMenu, and it reuses the ic_create_card
        // drawable that PayMenu also uses.
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_share_create_card), R.drawable.ic_create_card));
    }
}
