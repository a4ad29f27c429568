/*
 * Builds a profile action menu of four entries: a header, a channel entry, the shared report item,
 * and a blacklist toggle chosen from ProfilePresenter.isBlocked() at construction.
 */
package com.cyrenex.music.helper;

import android.content.Context;
import android.graphics.Color;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import java.util.ArrayList;

final class ProfileActionMenu extends ArrayList<MenuItem2> {
    final Context context;
    final ProfilePresenter presenter;

    ProfileActionMenu(Context context, ProfilePresenter presenter) {
        this.context = context;
        this.presenter = presenter;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_chanel), R.drawable.ic_dialog_channel));
        add(AtTextBinderHelper.createReportItem(context));
        // A blocked profile gets the remove-from-blacklist entry, otherwise the colored add entry;
        // the choice is made once, so this list does not follow later changes to the blocked
        // state.
        if (presenter.isBlocked()) {
            add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_remove_blacklist), R.drawable.ic_dialog_remove_blacklist));
        } else {
            add(MenuItem2.createMenuWithColor(context.getString(R.string.dialog_menu_add_blacklist), R.drawable.ic_dialog_blacklist, Color.parseColor("")));
        }
    }
}
