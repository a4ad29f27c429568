/*
 * Builds the share menu: a title and then six share targets in a fixed order, ending with copy
 * link. Each entry is a plain generateMenu item with its own icon and no tint.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class SharePopMenus extends ArrayList<PopMenu> {
	final Context context;

	SharePopMenus(Context context) {
		this.context = context;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_wechat_friend), R.drawable.ic_wechat_friend));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_wechat), R.drawable.ic_wechat_moment));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_weibo), R.drawable.ic_weibo));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_qq), R.drawable.ic_qq));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_qq_zone), R.drawable.ic_qq_zone));
		// The copy-link entry uses the ic_copy_link icon, the same icon used by the copy entries
		// in other menus.
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_share_copy_link), R.drawable.ic_copy_link));
	}
}
