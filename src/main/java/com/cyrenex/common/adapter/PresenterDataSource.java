package com.cyrenex.common.adapter;

import com.cyrenex.common.presenter.ListPresenter;

/**
 * The list presenter that a ListBinder shows in its RecyclerView and asks for further pages.
 */
public class PresenterDataSource {
    private final ListPresenter<?> presenter;

    public PresenterDataSource(ListPresenter<?> presenter) {
        this.presenter = presenter;
    }

    public ListPresenter<?> getPresenter() {
        return presenter;
    }
}
