/*
 * Opens the report dialog from the too-soon page and passes it a TooSoonReportResultCallback. That
 * callback reads the activity and presenter held here in package-visible final fields.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;

class TooSoonReportClickListener
        implements View.OnClickListener {
    final BaseActivity activity;
    final RoamSongFinishTooSoonPresenter presenter;

    TooSoonReportClickListener(RoamSongsWithAudioCallFinishTooSoonBinder RoamSongsWithAudioCallFinishTooSoonBinder, BaseActivity baseActivity, RoamSongFinishTooSoonPresenter RoamSongFinishTooSoonPresenter) {
        activity = baseActivity;
        presenter = RoamSongFinishTooSoonPresenter;
    }

    @Override
    public void onClick(View view) {
        // A new callback is built on each click, so each dialog reads the presenter's state when
        // it answers.
        AtTextBinderHelper.showReportDialog(activity, new TooSoonReportResultCallback(this));
    }
}
