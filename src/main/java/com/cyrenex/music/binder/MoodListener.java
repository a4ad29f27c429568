/*
 * Shows a song's mood text when it is non-empty. Otherwise it hides the view: GONE when
 * hideWhenEmpty is set, which frees the layout space, or INVISIBLE, which keeps it. The first
 * constructor argument is not stored.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.SongPresenter;

class MoodListener implements PropertyListener {
    final SongPresenter presenter;
    final TextView view;
    final boolean hideWhenEmpty;

    MoodListener(SongMoodBinder songMoodBinder, SongPresenter songPresenter, TextView textView, boolean bl) {
        this.presenter = songPresenter;
        this.view = textView;
        this.hideWhenEmpty = bl;
    }

    @Override
    public void propertyChanged() {
        if (!TextUtils.isEmpty(this.presenter.getMood())) {
            this.view.setText(this.presenter.getMood());
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        // When the mood is empty the old text stays in the view; only the visibility changes.
        if (this.hideWhenEmpty) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.INVISIBLE);
    }
}
