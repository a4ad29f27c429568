/*
 * Click handler for AudioBinder's delete button. When the presenter holds an audio, it opens a
 * delete menu dialog, and that dialog's item listener calls back into this object's presenter. The
 * fields are package-visible so DeleteMenuItemListener can reach them.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.record.presenter.AudioPresenter;

class DeleteMenuClickListener implements View.OnClickListener {
    final AudioPresenter presenter;
    final Fragment fragment;

    DeleteMenuClickListener(AudioBinder audioBinder, AudioPresenter presenter, Fragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no audio loaded, the click does nothing.
        if (presenter.getAudio() == null) {
            return;
        }
        AtTextBinderHelper.createDeleteMenuDialog(fragment.getContext(), new DeleteMenuItemListener(this)).show();
    }
}
