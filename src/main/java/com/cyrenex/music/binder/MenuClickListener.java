/*
 * Opens the source-link menu dialog when a collected-song row's menu view is tapped. The chosen
 * item is handled by a MenuItemClickListener, which reaches the row's view and both presenters
 * through this object's fields.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.SongsCollectedPresenter;

class MenuClickListener implements View.OnClickListener {
    final View rootView;
    final SongPresenter songPresenter;
    final SongsCollectedPresenter songsCollectedPresenter;

    MenuClickListener(SongCollectedBinder songCollectedBinder, View rootView, SongPresenter songPresenter,
                      SongsCollectedPresenter songsCollectedPresenter) {
        this.rootView = rootView;
        this.songPresenter = songPresenter;
        this.songsCollectedPresenter = songsCollectedPresenter;
    }

    @Override
    public void onClick(View v) {
        // The dialog takes its context from the row's root view. The final true fills the slot
        // where SongFeedBinder passes its isMine flag.
        AtTextBinderHelper.createSourceLinkMenuDialog(rootView.getContext(), new MenuItemClickListener(this), true).show();
    }
}
