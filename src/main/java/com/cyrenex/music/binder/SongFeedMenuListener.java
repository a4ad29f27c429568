/*
 * On each property change, re-reads whether the feed's user is the viewer and installs a fresh
 * menu click listener with that flag, so the menu options follow the current owner.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.SongFeedPresenter;

class SongFeedMenuListener implements PropertyListener {

    final SongBroadcastingFeedBinder binder;
    final SongFeedPresenter presenter;
    final View view;

    SongFeedMenuListener(SongBroadcastingFeedBinder binder, SongFeedPresenter presenter,
            final View view) {
          this.binder = binder;
          this.presenter = presenter;
          this.view = view;
    }

    @Override
    public void propertyChanged() {
       boolean isMine = presenter.userPresenter.getIsMine();
        binder.mMenu.setOnClickListener(new FeedMenuClickListener(this,isMine));

        // Only for the owner does playability set the view's enabled state; for anyone else the
        // view is left as it was.
        if(isMine) {

            boolean playable = presenter.songPresenter.getPlayable();
            view.setEnabled(playable);
        }
    }
}
