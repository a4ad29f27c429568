/*
 * While bound, routes the SwipeRefreshLayout's pull-to-refresh gesture to the presenter through a
 * new RefreshListener. The layout holds a single refresh listener, so setting one replaces any
 * earlier one, and unbind clears it with null.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.Presenter;

/**
 * 刷新处理
 */

class RefreshBinding implements Bindable {
    final SwipeRefreshLayout refreshLayout;
    final Presenter presenter;

    RefreshBinding(LoadingRefreshBinder loadingRefreshBinder, SwipeRefreshLayout refreshLayout, Presenter presenter) {
        this.refreshLayout = refreshLayout;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void unbind() {
        refreshLayout.setOnRefreshListener(null);
    }
}
