/*
 * Opens the share-with-card menu when the invite view is tapped, and hands it a ShareMenuCallback
 * that reads the fragment and presenter kept here.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.MineAudioMailFragment;

class ShareMenuClickListener implements View.OnClickListener {

    /**
     * Both fields are package-visible because ShareMenuCallback reads them to get a context, the
     * user's name and the mail URL.
     */
    final UserPresenter presenter;
    final MineAudioMailFragment fragment;

    ShareMenuClickListener(MineAudioMailBinder mineAudioMailBinder,
            MineAudioMailFragment fragment, UserPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and callback are made on every click.
        PopMenuDialog dialog = AtTextBinderHelper
                .createShareWithCardMenuDialog(fragment.getContext(), new ShareMenuCallback(ShareMenuClickListener.this));
        dialog.show();
    }
}
