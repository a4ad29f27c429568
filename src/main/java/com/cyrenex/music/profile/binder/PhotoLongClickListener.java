/*
 * Handles a long press on a cell of the photo list. It logs the cell's position and, when the
 * presenter reports a picture at that position, asks the adapter's helper to start dragging the
 * cell's view holder.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.recycler.RecyclerListAdapter;

class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoListAdapter adapter;
    /**
     * The position captured when the listener was built, used both for the log line and for the
     * picture check.
     */
    final int position;
    final RecyclerListAdapter.ViewHolder holder;

    PhotoLongClickListener(PhotoListAdapter adapter, int position, RecyclerListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        Logger.log("RecyclerListAdapter", "position : %d", position);
        // Only cells holding a picture can be dragged
        if (adapter.presenter.hasPictureAt(position)) {
            adapter.helper.startDrag(holder);
        }
        // Returning false leaves the long click unconsumed, so it is reported whether or not a
        // drag was started.
        return false;
    }
}
