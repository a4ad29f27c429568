/*
 * Acts on an item picked in the source-link menu. Item 1 toggles the star on the song for the
 * collection owner's user id. Item 2 opens the song's share URL in another app, and any other item
 * only closes the dialog.
 */
package com.cyrenex.music.binder;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.util.CommonUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.dialog.PopMenuDialog;

class MenuItemClickListener implements PopMenuDialog.OnMenuClickListener {
    final MenuClickListener menuClickListener;
    MenuItemClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void onMenuClick(int which, DialogInterface dialog) {
        if (which == 1) {
            menuClickListener.songPresenter.toggleStar(menuClickListener.songsCollectedPresenter.getAnchor().user.id);
        } else if (which == 2) {
            String tempurl = menuClickListener.songPresenter.getShareUrl();
            if (!tempurl.startsWith("http")) {
                tempurl = tempurl.substring(tempurl.indexOf("http"));
            }
            Uri uri = Uri.parse(tempurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Asks the package manager for matching activities first, so startActivity is reached
            // only when some app can handle the link. Otherwise a toast says no such app was
            // found.
            if (CommonUtils.isEmpty(
                    menuClickListener.rootView.getContext().getPackageManager().queryIntentActivities(
                            intent, PackageManager.MATCH_DEFAULT_ONLY))) {
                ToastUtils.show(Application.getInstance(), "没有找打到可处理的app");
            } else {
                menuClickListener.rootView.getContext().startActivity(intent);
            }
        }
        // Runs for every item, so the dialog closes whatever was picked.
        dialog.dismiss();
    }
}
