/*
 * Ties a SwipeRefreshLayout to a presenter in both directions. The "loading" property drives the
 * refresh spinner, and the child RefreshBinding turns a pull gesture into a presenter refresh.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.presenter.Presenter;

/**
 * 下拉刷新的处理
 */

public class LoadingRefreshBinder extends CompositeBinder {

    public LoadingRefreshBinder(final SwipeRefreshLayout refreshLayout, final Presenter presenter) {
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                refreshLayout.setRefreshing(presenter.getLoading());
            }
        });

        add(new RefreshBinding(this, refreshLayout, presenter));
    }
}
