/*
 * Shows a song's mood through MoodListener on the "mood" property. The two-argument constructor
 * hides an empty mood with GONE. Passing false to the three-argument constructor keeps the view's
 * space with INVISIBLE.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.SongPresenter;

public class SongMoodBinder extends PresenterBinder<SongPresenter> {

    public SongMoodBinder(final SongPresenter presenter, final TextView moodView) {
        super(presenter);
        initializeAndAdd("mood", new MoodListener(this, presenter, moodView, true));
    }

    public SongMoodBinder(final SongPresenter presenter, final TextView moodView, boolean hideWhenEmpty) {
        super(presenter);
        initializeAndAdd("mood", new MoodListener(this, presenter, moodView, hideWhenEmpty));
    }
}
