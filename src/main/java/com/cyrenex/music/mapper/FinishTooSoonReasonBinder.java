/*
 * Binds one reason row to its FinishTooSoonPresenter by registering a listener on the presenter's
 * reason property. The listener reads the text view, row view and song presenter kept in these
 * fields.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.roam.presenter.FinishTooSoonPresenter;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;

class FinishTooSoonReasonBinder extends PresenterBinder<FinishTooSoonPresenter> {

    final TextView textView;
    final View view;
    /**
     * Holds the selected reason that the listener compares this row's reason against.
     */
    final RoamSongFinishTooSoonPresenter songPresenter;

    FinishTooSoonReasonBinder(FinishTooSoonMapper mapper, FinishTooSoonPresenter finishTooSoonPresenter, TextView textView, View view, RoamSongFinishTooSoonPresenter songPresenter) {
        super(finishTooSoonPresenter);
        this.textView = textView;
        this.view = view;
        this.songPresenter = songPresenter;
        add("reason", new ReasonPropertyListener(this));
    }
}
