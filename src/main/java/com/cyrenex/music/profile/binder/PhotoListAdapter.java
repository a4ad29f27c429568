/*
 * Photo wall adapter that binds items through the shared RecyclerListAdapter logic and then
 * attaches a drag long-press listener to each item's image.
 */
package com.cyrenex.music.profile.binder;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.R;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

import java.util.Map;

class PhotoListAdapter extends RecyclerListAdapter {
    final ItemTouchHelper helper;
    final PhotosWithAddPresenter presenter;

    PhotoListAdapter(MineFMCardEditBinder binder, Map mapper,
                     ListPresenter listPresenter, PhotosWithAddPresenter presenter,
                     ItemTouchHelper helper) {
        super(mapper, listPresenter);
        this.presenter = presenter;
        this.helper = helper;
    }

    @Override
    public void onBindViewHolder(RecyclerListAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A fresh listener is set on every bind, replacing the old one and capturing this bind's
        // position. Every item layout used here must contain an R.id.image view, or findViewById
        // returns null and the call fails.
        holder.itemView.findViewById(R.id.image).setOnLongClickListener(
                new DragLongClickListener(this, position, holder));
    }
}
