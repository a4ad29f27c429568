/*
 * Builds a fixed four-entry create-new dialog menu: a header, add-music and add-audio-music
 * entries tinted with the green and red_dark color resources, then a plain add-post entry.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class CreateNewMenu extends ArrayList<MenuItem2> {
    final Context context;

    CreateNewMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_create_new)));
        // Colors are resolved through the context's resources when the menu is built, so the tint
        // follows the resources of that context.
        add(MenuItem2.createMenuWithColor(context.getString(R.string.dialog_menu_add_music), R.drawable.ic_dialog_add_music, context.getResources().getColor(R.color.green)));
        add(MenuItem2.createMenuWithColor(context.getString(R.string.dialog_menu_add_audio_music), R.drawable.ic_dialog_add_audio_music, context.getResources().getColor(R.color.red_dark)));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_add_post), R.drawable.ic_dialog_add_post));
    }
}
