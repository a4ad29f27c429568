/*
 * Attaches two scroll listeners to a RecyclerView while bound: a load-more listener supplied by
 * the caller and a RecyclerViewScrollListener that this binder creates. unbind removes only those
 * two instances, so listeners added elsewhere stay in place.
 */
package com.cyrenex.music.binder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.recycler.RecyclerViewScrollListener;

/**
 * RecyclerView滚动的处理
 */

public class RecyclerViewScrollBinder implements Bindable {
    private RecyclerViewLoadMoreListener loadMoreListener;

    private RecyclerView recyclerView;
    /**
     * The listener is created once per binder, so bind and unbind always refer to the same object.
     */
    private RecyclerViewScrollListener scrollListener = new RecyclerViewScrollListener();

    public RecyclerViewScrollBinder(RecyclerView recyclerView, RecyclerViewLoadMoreListener loadMoreListener) {
        this.recyclerView = recyclerView;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void bind() {
        recyclerView.addOnScrollListener(loadMoreListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void unbind() {
        recyclerView.removeOnScrollListener(loadMoreListener);
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
