/*
 * Builds a three-entry menu for a picture: the group title, a delete entry tinted #ff5b2e, and a
 * show-original entry, in that order.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class PicturePopMenus extends ArrayList<PopMenu> {
	final Context context;

	PicturePopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// The tint is parsed from a hex literal, not a color resource, so it is the same in every
		// theme.
		add(PopMenu.generateColorMenu(this.context.getString(R.string.delete_pic), R.drawable.ic_dialog_delete, Color.parseColor("#ff5b2e")));
		add(PopMenu.generateMenu(this.context.getString(R.string.show_origin_pic), R.drawable.ic_show_origin_pic));
	}
}
