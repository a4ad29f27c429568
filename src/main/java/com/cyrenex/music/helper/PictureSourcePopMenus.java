/*
 * Fills a pop-up menu that offers two picture sources, built once in the constructor. With the
 * title at position 0, the local-picture entry sits at position 1 and the post-picture entry at
 * position 2.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class PictureSourcePopMenus extends ArrayList<PopMenu> {
	final Context context;

	/**
	 * Always three entries: the title, the local-picture entry, then the post-picture entry.
	 */
	PictureSourcePopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_local_pic), R.drawable.ic_dialog_local_pic));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_post_pic), R.drawable.ic_dialog_post_pic));
	}
}
