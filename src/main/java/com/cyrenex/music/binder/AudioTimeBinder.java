/*
 * Binds one presenter property to a TextView: whenever the presenter reports a "time" change, the
 * text is rebuilt from getTime as a relative phrase.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.presenter.AudioStaticPresenter;

/**
 * Shows the time of an audio statistics entry, relative to now.
 */
class AudioTimeBinder extends PresenterBinder<AudioStaticPresenter> {
    AudioTimeBinder(final AudioStaticPresenter presenter, final TextView view) {
        super(presenter);
        add("time", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The phrase is computed only when "time" fires, so the view does not age on its
                // own as the clock moves.
                view.setText(TimeFormatter.timeAgo(presenter.getTime()));
            }
        });
    }
}
