/*
 * Fills a two-entry pop-up menu that offers only reporting, built once in the constructor. Its
 * report entry comes from AtTextBinderHelper.reportMenu, at position 1.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class ReportPopMenus extends ArrayList<PopMenu> {
	final Context context;

	/**
	 * Always two entries: the title, then the report entry.
	 */
	ReportPopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(AtTextBinderHelper.reportMenu(this.context));
	}
}
