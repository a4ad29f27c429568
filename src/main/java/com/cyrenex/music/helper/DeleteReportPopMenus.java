/*
 * Builds a three-entry menu of title, delete and report. The delete and report entries come from
 * the shared AtTextBinderHelper factories rather than being built here.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class DeleteReportPopMenus extends ArrayList<PopMenu> {
	final Context context;

	DeleteReportPopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(AtTextBinderHelper.deleteMenu(this.context));
		add(AtTextBinderHelper.reportMenu(this.context));
	}
}
