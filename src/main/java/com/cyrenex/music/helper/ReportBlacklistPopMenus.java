package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class ReportBlacklistPopMenus extends ArrayList<PopMenu> {
	final boolean blacklist;
	final Context context;

	ReportBlacklistPopMenus(Context context, boolean blacklist) {
		this.context = context;
		this.blacklist = blacklist;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(AtTextBinderHelper.reportMenu(this.context));
		// blacklist picks one blacklist entry: remove when true, the colored add entry when false.
		// Report always comes before it, giving three entries.
		if (this.blacklist) {
			add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_remove_blacklist), R.drawable.ic_dialog_remove_blacklist));
		} else {
			add(PopMenu.generateColorMenu(this.context.getString(R.string.dialog_menu_add_blacklist), R.drawable.ic_dialog_blacklist, Color.parseColor("#ff5b2e")));
		}
	}
}
