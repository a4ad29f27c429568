/*
 * Attaches a scroll listener to a RecyclerView on bind and detaches the same listener on unbind,
 * so its lifetime follows the binder's.
 */
package com.cyrenex.music.binder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.recycler.RecyclerViewScrollListener;

public class RecyclerScrollListenerBinder implements Bindable {

    private RecyclerView recyclerView;
    private RecyclerViewScrollListener scrollListener;

    public RecyclerScrollListenerBinder(RecyclerView recyclerView, RecyclerViewScrollListener scrollListener) {
        this.recyclerView = recyclerView;
        this.scrollListener = scrollListener;
    }

    @Override
    public void bind() {
        // Pair with unbind, which removes this same listener instance.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void unbind() {
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
