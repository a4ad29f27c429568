/*
 * Asks the presenter of the owning RefreshBinding to refresh whenever the user pulls the
 * SwipeRefreshLayout down.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新时重新加载数据
 */

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    RefreshBinding refreshBinding;

    RefreshListener(RefreshBinding refreshBinding) {
        this.refreshBinding = refreshBinding;
    }

    @Override
    public void onRefresh() {
        refreshBinding.presenter.refresh();
    }
}
