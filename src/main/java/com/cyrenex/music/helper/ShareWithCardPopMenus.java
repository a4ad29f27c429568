/*
 * Fills a share pop-up menu that also offers to create a card. All of its entries are fixed and
 * are built once in the constructor.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class ShareWithCardPopMenus extends ArrayList<PopMenu> {
	final Context context;

	/**
	 * This is the SharePopMenus list without its first share entry and with a create-card
	 * entry appended last. It always has seven entries.
	 */
	ShareWithCardPopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// Each share entry sits one position lower than in SharePopMenus, so a position names
		// different entries in the two lists. For example, position 2 is weibo here but the wechat
		// moment entry there, and position 6 is create-card here but copy-link there.
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_wechat), R.drawable.ic_wechat_moment));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_weibo), R.drawable.ic_weibo));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_qq), R.drawable.ic_qq));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_qq_zone), R.drawable.ic_qq_zone));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_copy_link), R.drawable.ic_copy_link));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_create_card), R.drawable.ic_create_card));
	}
}
