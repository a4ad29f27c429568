/*
 * Builds a three-entry menu offering two ways to send mail, an audio mail entry and a plain mail
 * entry, after the usual group title.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class NewMailPopMenus extends ArrayList<PopMenu> {
	final Context context;

	NewMailPopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// This entry reuses the follow-record icon.
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_audio_mail), R.drawable.ic_dialog_follow_record));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_mail), R.drawable.ic_dialog_rename));
	}
}
