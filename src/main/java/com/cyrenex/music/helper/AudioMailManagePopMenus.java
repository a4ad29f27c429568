/*
 * Builds a three-entry menu for managing an audio mail: a group title, then a tinted remove entry,
 * then a close entry, in that order.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class AudioMailManagePopMenus extends ArrayList<PopMenu> {
	final Context context;

	AudioMailManagePopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// Color.parseColor turns the six-digit hex literal into an ARGB int with full opacity,
		// which tints only this entry.
		add(PopMenu.generateColorMenu(this.context.getString(R.string.remove_audio_mail), R.drawable.ic_dialog_delete, Color.parseColor("#ff5b2e")));
		add(PopMenu.generateMenu(this.context.getString(R.string.close_audio_mail), R.drawable.ic_dialog_close_audio_mail));
	}
}
