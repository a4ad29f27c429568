/*
 * Fills a two-entry pop-up menu that toggles a subscription. The entry after the title offers the
 * opposite of the state passed in.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;

final class SubscribePopMenus extends ArrayList<PopMenu> {
	/**
	 * This flag is read once in the constructor. The entries do not follow later changes, so a new
	 * instance is needed after the state flips.
	 */
	final boolean subscribed;
	final Context context;

	SubscribePopMenus(Context context, boolean subscribed) {
		this.context = context;
		this.subscribed = subscribed;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// Exactly one entry follows the title, chosen by subscribed: cancel-subscribe when
		// subscribed, otherwise subscribe.
		if (this.subscribed) {
			add(PopMenu.generateMenu(this.context.getString(R.string.dialog_cancel_subscribe), R.drawable.ic_dialog_unsubscribe));
		} else {
			add(PopMenu.generateMenu(this.context.getString(R.string.dialog_subscribe), R.drawable.ic_dialog_subscribe));
		}
	}
}
