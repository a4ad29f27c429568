/*
 * Opens a delete menu for the current audio on click. When an entry is picked, it asks the
 * binder's audio presenter to delete the audio and then closes the dialog.
 */
package com.cyrenex.music.record.binder;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

class AudioMenuClickListener implements View.OnClickListener{
    final AudiosBinder binder;
    final Fragment fragment;
    AudioMenuClickListener(AudiosBinder binder, Fragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no current audio there is nothing to delete, so no menu is shown.
        if (binder.mPresenter.audioPresenter.getAudio() == null) {
            return;
        }
        AtTextBinderHelper.createDeleteMenuDialog(fragment.getContext(), new PopMenuDialog.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position, DialogInterface dialog) {
                binder.mPresenter.audioPresenter.deleteAudio();
                dialog.dismiss();
            }

        }).show();
    }
}
