package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class SaveImagePopMenus extends ArrayList<PopMenu> {
	final boolean report;
	final Context context;

	/**
	 * The title and save-image entries are always present. The report entry is appended last only
	 * when report is true.
	 */
	SaveImagePopMenus(Context context, boolean report) {
		this.context = context;
		this.report = report;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(PopMenu.generateMenu(this.context.getString(R.string.save_image), R.drawable.ic_pic_save));
		if (this.report) {
			add(AtTextBinderHelper.reportMenu(this.context));
		}
	}
}
