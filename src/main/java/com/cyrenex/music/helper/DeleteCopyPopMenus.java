package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class DeleteCopyPopMenus extends ArrayList<PopMenu> {
	final boolean copy;
	final Context context;

	/**
	 * The title and delete entries are always present. The copy entry is appended last only when
	 * copy is true, giving two or three entries.
	 */
	DeleteCopyPopMenus(Context context, boolean copy) {
		this.context = context;
		this.copy = copy;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(AtTextBinderHelper.deleteMenu(this.context));
		if (this.copy) {
			add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_copy), R.drawable.ic_copy_link));
		}
	}
}
