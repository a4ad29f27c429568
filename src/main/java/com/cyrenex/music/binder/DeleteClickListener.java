/*
 * Shows a delete menu dialog when a song row's menu view is tapped, and hands the confirm listener
 * back to itself so it can reach the song presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.SongPresenter;

class DeleteClickListener implements View.OnClickListener {
    /**
     * Row presenter whose deleteSong is called by DeleteConfirmListener once the user picks an
     * entry.
     */
    final SongPresenter presenter;

    DeleteClickListener(MineSongBinder mineSongBinder, SongPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {

        AtTextBinderHelper.createDeleteMenuDialog(v.getContext(), new DeleteConfirmListener(this)).show();

    }
}
