/*
 * Carries out the chosen item of the feed menu. Item 1 deletes the user's own song or opens a
 * report dialog for someone else's. Item 2 opens the song's share address in a viewing activity,
 * and the dialog is dismissed after any item.
 */
package com.cyrenex.music.binder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

 class MenuItemCallback implements PopMenuDialog.OnMenuClickListener {

    final FeedMenuClickListener menuClickListener;
    final View view;

    MenuItemCallback(FeedMenuClickListener menuClickListener, View view) {
        this.menuClickListener = menuClickListener;
        this.view = view;
    }

    @Override
    public void onMenuClick(int position, DialogInterface dialogInterface) {
        if (position == 1) {
            if (menuClickListener.isMine) {
                menuClickListener.songFeedMenuListener.presenter.songPresenter.deleteSong();
            } else {
                AtTextBinderHelper
                        .showReportDialog(view.getContext(),
                                new SongIdCallback(this));
            }

        } else if (position ==2) {
            String url = menuClickListener.songFeedMenuListener.presenter.songPresenter.getShareUrl();
            // Drops any text before the first "http"; if it first appears at index 7, the first 7
            // characters are cut.
            if (!url.startsWith("http")) {
                url = url.substring(url.indexOf("http"));
            }
            Uri source = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, source);
            view.getContext().startActivity(intent);

        }
        // Runs for every position, including ones with no action, so an unmatched position still
        // closes the menu.
        dialogInterface.dismiss();
    }
}
