/*
 * Starts a drag of one photo tile on long press by handing its holder to the shared
 * ItemTouchHelper, which has its own long-press drag turned off.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.recycler.RecyclerListAdapter;

/**
 * 照片拖动监听
 */
class DragLongClickListener implements View.OnLongClickListener {
    final int position;
    final RecyclerListAdapter.ViewHolder holder;
    final PhotoListAdapter adapter;

    DragLongClickListener(PhotoListAdapter adapter, int position,
                          RecyclerListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        Logger.debugFormat("RecyclerListAdapter", "position : %d", position);
        // Only a position that holds a picture starts a drag; the position is the one captured
        // when the holder was bound.
        if (adapter.presenter.hasPictureAt(position)) {
            adapter.helper.startDrag(holder);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
