/*
 * Switches a LoadingLayout between its loading view and its extra views each time the property
 * fires. It reads the presenter and the layout from the owning LoadingPropertyBinder's package
 * fields.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

/**
 * 根据加载状态切换加载视图
 */

class LoadingChangedListener implements PropertyListener {
    LoadingPropertyBinder loadingPropertyBinder;

    LoadingChangedListener(LoadingPropertyBinder loadingPropertyBinder) {
        this.loadingPropertyBinder = loadingPropertyBinder;
    }

    @Override
    public void propertyChanged() {
        if (loadingPropertyBinder.presenter.getLoading()) {
            loadingPropertyBinder.layout.showLoading();
        } else {
            loadingPropertyBinder.layout.showExtraViews();
        }
    }
}
