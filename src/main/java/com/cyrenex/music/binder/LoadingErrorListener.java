/*
 * Shows a fixed failure message with a retry hint on the layout whenever the "error" property
 * fires. The error value itself is never read.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

/**
 * 加载出错时显示重试提示
 */

class LoadingErrorListener implements PropertyListener {
    LoadingPropertyBinder loadingPropertyBinder;

    LoadingErrorListener(LoadingPropertyBinder loadingPropertyBinder) {
        this.loadingPropertyBinder = loadingPropertyBinder;
    }

    @Override
    public void propertyChanged() {
        loadingPropertyBinder.layout.showLoadState("加载失败，点击重试！");
    }
}
