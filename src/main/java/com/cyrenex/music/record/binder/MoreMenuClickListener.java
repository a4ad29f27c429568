/*
 * Handles the more button on an audio item by offering a delete menu. Choosing from it asks the
 * audio presenter to remove the audio on the server and closes the dialog.
 */
package com.cyrenex.music.record.binder;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

class MoreMenuClickListener implements View.OnClickListener {
    final AudiosBinder binder;
    final Fragment fragment;
    MoreMenuClickListener(AudiosBinder binder, Fragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // There is nothing to delete yet, so no menu is shown.
        if (binder.mPresenter.audioPresenter.getAudio() == null) {
            return;
        }

        AtTextBinderHelper.createDeleteMenuDialog(fragment.getContext(), new PopMenuDialog.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position, DialogInterface dialog) {
                // The position is ignored, so any entry triggers deletion; success is reported
                // later through the presenter's deleteSuccess property.
                binder.mPresenter.audioPresenter.deleteAudio();
                dialog.dismiss();
            }
        }).show();
    }
}
