/*
 * Groups two loading helpers for one presenter and layout. LoadingPropertyBinder handles loading
 * and error display and receives skipLoading. LoadingRetryBinder handles tap-to-retry.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * 加载文本提示处理
 */

public class LoadingStateBinder extends CompositeBinder {
    public LoadingStateBinder(Presenter presenter, LoadingLayout loadingLayout, boolean skipLoading) {
        add(new LoadingPropertyBinder(this, skipLoading, presenter, loadingLayout));
        add(new LoadingRetryBinder(this, loadingLayout, presenter));
    }
}
