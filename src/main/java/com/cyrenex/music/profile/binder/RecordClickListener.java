/*
 * Opens the new mail menu when the record button is clicked. It keeps the fragment and the user
 * presenter so that RecordMenuListener can start the chosen screen for that user.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.AudioMailFragment;

class RecordClickListener implements View.OnClickListener {
    final AudioMailFragment fragment;
    final UserPresenter presenter;

    RecordClickListener(AudioMailBinder audioMailBinder, AudioMailFragment fragment, UserPresenter user) {
        this.fragment = fragment;
        this.presenter = user;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the fragment's current activity, and the chosen item is passed to a
        // RecordMenuListener built on this listener.
        AtTextBinderHelper.createNewMailMenuDialog(fragment.getActivity(), new RecordMenuListener(this)).show();
    }
}
