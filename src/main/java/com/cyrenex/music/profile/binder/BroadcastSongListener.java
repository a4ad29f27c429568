/*
 * Hides or shows the song container of a MineFMCardPreviewBinder whenever a watched property
 * changes.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

class BroadcastSongListener implements PropertyListener {
    final UserPresenter presenter;
    final MineFMCardPreviewBinder binder;

    BroadcastSongListener(MineFMCardPreviewBinder binder, UserPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        // A null broadcast song gives GONE, so the container takes no layout space; any non-null
        // song gives VISIBLE.
        binder.mSongContainer.setVisibility(presenter.getBroadcastSong() == null ? View.GONE : View.VISIBLE);
    }
}
