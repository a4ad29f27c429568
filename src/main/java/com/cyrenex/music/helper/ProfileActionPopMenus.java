/*
 * Builds a profile's action menu of five entries: title, channel, report, a blacklist toggle and
 * audio mail. The presenter's blocked state is read once, at construction.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import java.util.ArrayList;

final class ProfileActionPopMenus extends ArrayList<PopMenu> {
	final ProfilePresenter presenter;
	final Context context;

	ProfileActionPopMenus(Context context, ProfilePresenter profilePresenter) {
		this.context = context;
		this.presenter = profilePresenter;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_chanel), R.drawable.ic_dialog_channel));
		add(AtTextBinderHelper.reportMenu(this.context));
		// A blocked profile gets the plain remove-from-blacklist entry. Otherwise it gets the add
		// entry tinted #ff5b2e.
		if (this.presenter.isBlocked()) {
			add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_remove_blacklist), R.drawable.ic_dialog_remove_blacklist));
		} else {
			add(PopMenu.generateColorMenu(this.context.getString(R.string.dialog_menu_add_blacklist), R.drawable.ic_dialog_blacklist, Color.parseColor("#ff5b2e")));
		}
		// Audio mail is always last, whichever blacklist entry comes before it.
		add(PopMenu.generateMenu(this.context.getString(R.string.dialog_audio_mail), R.drawable.ic_profile_audio_mail));
	}
}
