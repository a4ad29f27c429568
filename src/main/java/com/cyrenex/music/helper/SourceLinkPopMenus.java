package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class SourceLinkPopMenus extends ArrayList<PopMenu> {
	final boolean isMine;
	final Context context;

	SourceLinkPopMenus(Context context, boolean isMine) {
		this.context = context;
		this.isMine = isMine;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// Exactly one of delete or report is added, chosen by isMine. The list always has three
		// entries, with open-link last.
		if (this.isMine) {
			add(AtTextBinderHelper.deleteMenu(this.context));
		} else {
			add(AtTextBinderHelper.reportMenu(this.context));
		}
		add(PopMenu.generateMenu(this.context.getString(R.string.open_source_link), R.drawable.ic_dialog_open_link));
	}
}
