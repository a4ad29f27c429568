/*
 * Handles a song feed item's pop-up menu choice, then always closes the dialog. Item 1 deletes the
 * song for its owner and opens a report dialog for anyone else. Item 2 opens the song's share URL
 * in an app that can view it. Any other item only dismisses the dialog. The first constructor
 * argument is not stored.
 */
package com.cyrenex.music.binder;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.SongFeedPresenter;

class SongFeedMenuClickListener implements PopMenuDialog.OnMenuClickListener {
    final boolean isMine;
    final SongFeedPresenter presenter;
    final View view;

    SongFeedMenuClickListener(PropertyListener songFeedMoreListener, boolean bl, SongFeedPresenter songFeedPresenter, View view) {
        this.isMine = bl;
        this.presenter = songFeedPresenter;
        this.view = view;
    }

    @Override
    public void onMenuClick(int n, DialogInterface dialogInterface) {
        if (n == 1) {
            if (this.isMine) {
                this.presenter.songPresenter.deleteSong();
            } else {
                // The mapper receives the chosen reason as an Integer and reports it along with
                // the current user's id. It returns null because only the side effect matters.
                AtTextBinderHelper.showReportDialog(this.view.getContext(), new Mapper() {

                    @Override
                    public Object call(Object o) {
                        Integer integer = (Integer) o;
                        SongFeedPresenter songFeedPresenter = SongFeedMenuClickListener.this.presenter;
                        songFeedPresenter.songPresenter.report(songFeedPresenter.userPresenter.getId(), integer);
                        return null;
                    }
                });
            }
        } else if (n == 2) {
            String shareUrl = this.presenter.songPresenter.getShareUrl();
            if (!shareUrl.startsWith("http")) {
                int httpStart = shareUrl.indexOf("http");
                shareUrl = shareUrl.substring(httpStart);
            }
            Uri uri = Uri.parse(shareUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The activity starts only when CommonUtils.isEmpty returns false for the list of matching
            // activities.
            if (CommonUtils.isEmpty(this.view.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))) {
                ToastUtils.show(Application.getInstance(), "\u6ca1\u6709\u627e\u6253\u5230\u53ef\u5904\u7406\u7684app");
            } else {
                this.view.getContext().startActivity(intent);
            }
        }
        // Runs for every menu item, including numbers other than 1 and 2.
        dialogInterface.dismiss();
    }
}
