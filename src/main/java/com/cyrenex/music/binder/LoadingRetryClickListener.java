/*
 * On click, asks the presenter held by the owning LoadingRetryBinder to refresh, reading it
 * through that binder's package field.
 */
package com.cyrenex.music.binder;

import android.view.View;

/**
 * 加载重试的点击监听事件
 */

class LoadingRetryClickListener implements View.OnClickListener {
    LoadingRetryBinder loadingRetryBinder;

    LoadingRetryClickListener(LoadingRetryBinder loadingRetryBinder) {
        this.loadingRetryBinder = loadingRetryBinder;
    }

    @Override
    public void onClick(View v) {
        loadingRetryBinder.presenter.refresh();
    }
}
