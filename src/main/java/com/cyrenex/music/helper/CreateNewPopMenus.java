/*
 * Builds the create-new menu: a title followed by add-music, add-audio-music and add-post entries.
 * The first two entries are tinted from color resources, and the last uses the default look from
 * generateMenu.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class CreateNewPopMenus extends ArrayList<PopMenu> {
	final Context context;

	CreateNewPopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_create_new)));
		// getColor resolves the resource to a packed ARGB int at construction time, so the tint is
		// fixed for the lifetime of this list.
		add(PopMenu.generateColorMenu(this.context.getString(R.string.dialog_menu_add_music), R.drawable.ic_dialog_add_music, this.context.getResources().getColor(R.color.green)));
		add(PopMenu.generateColorMenu(this.context.getString(R.string.dialog_menu_add_audio_music), R.drawable.ic_dialog_add_audio_music, this.context.getResources().getColor(R.color.red_dark)));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_add_post), R.drawable.ic_dialog_add_post));
	}
}
