package com.cyrenex.music.binder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;

/**
 * While bound, asks the data source's presenter for the next page when the list is scrolled near
 * its end. The adapter is set by the caller.
 */
public class ListBinder implements Bindable {
    private final RecyclerView recyclerView;
    private final RecyclerViewLoadMoreListener loadMoreListener;

    public ListBinder(RecyclerView recyclerView, PresenterDataSource dataSource) {
        this.recyclerView = recyclerView;
        this.loadMoreListener = new RecyclerViewLoadMoreListener(dataSource.getPresenter());
    }

    @Override
    public void bind() {
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void unbind() {
        recyclerView.removeOnScrollListener(loadMoreListener);
    }
}
