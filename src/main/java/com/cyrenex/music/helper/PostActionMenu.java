/*
 * Builds a post's action menu from PostPresenter state read once at construction. An owner gets a
 * rename entry for audio posts or a topping toggle otherwise, then the owner item; anyone else
 * gets an optional follow-record entry, then the report item.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;
import com.cyrenex.music.presenter.PostPresenter;

import java.util.ArrayList;

final class PostActionMenu extends ArrayList<MenuItem2> {
    final Context context;
    final PostPresenter postPresenter;

    PostActionMenu(Context context, PostPresenter postPresenter) {
        this.context = context;
        this.postPresenter = postPresenter;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        boolean isMine = postPresenter.userPresenter.getIsMine();
        // Only a questionCategory of 2 adds the follow-record entry for non-owners, and only a
        // postCategory of 12 selects rename for owners; any other value takes the other path.
        boolean canFollow = postPresenter.getPost().questionCategory == 2;
        boolean isAudioMusic = postPresenter.getPost().postCategory == 12;
        if (isMine) {
            if (isAudioMusic) {
                add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_rename_audio), R.drawable.ic_dialog_rename));
            } else {
                // getTopping() is read twice, once for the label and once for the icon: true
                // yields the untopping pair, false the topping pair.
                add(MenuItem2.createMenu(context.getString(postPresenter.getTopping() ?
                                R.string.dialog_menu_untopping : R.string.dialog_menu_topping),
                        postPresenter.getTopping() ?
                                R.drawable.ic_dialog_untopping : R.drawable.ic_dialog_topping));
            }
            add(AtTextBinderHelper.createOwnerItem(context));
        } else {
            if (canFollow) {
                add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_follow_record), R.drawable.ic_dialog_follow_record));
            }
            add(AtTextBinderHelper.createReportItem(context));
        }
    }

}
