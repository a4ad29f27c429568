/*
 * Opens the audio mail manage menu when the menu view is tapped, and wires the menu to a
 * ManageMenuCallback that reads this listener's presenter.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.MineAudioMailFragment;

class ManageMenuClickListener implements View.OnClickListener {

    /**
     * Package-visible so that ManageMenuCallback can reach it.
     */
    final UserPresenter presenter;
    final MineAudioMailFragment fragment;

    ManageMenuClickListener(MineAudioMailBinder mineAudioMailBinder,
            MineAudioMailFragment fragment, UserPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new dialog and a new callback; nothing is kept between clicks.
        PopMenuDialog dialog = AtTextBinderHelper
                .createAudioMailManageMenuDialog(fragment.getContext(), new ManageMenuCallback(ManageMenuClickListener.this));
        dialog.show();
    }
}
