/*
 * Opens the report dialog for the song-finish screen and, through ReportResultCallback, hands on
 * the dialog's answer. The activity and presenter are kept in package-visible final fields so that
 * the callback can read them later.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

class ReportClickListener
        implements View.OnClickListener {
    final BaseActivity activity;
    final RoamSongFinishPresenter presenter;

    ReportClickListener(RoamSongsWithAudioCallFinishBinder RoamSongsWithAudioCallFinishBinder, BaseActivity baseActivity, RoamSongFinishPresenter RoamSongFinishPresenter) {
        activity = baseActivity;
        presenter = RoamSongFinishPresenter;
    }

    @Override
    public void onClick(View view) {
        AtTextBinderHelper.showReportDialog(activity, new ReportResultCallback(this));
    }
}
