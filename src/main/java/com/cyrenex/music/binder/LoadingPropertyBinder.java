/*
 * Registers listeners that mirror a presenter's "loading" and "error" properties onto a
 * LoadingLayout. LoadingChangedListener and LoadingErrorListener read the fields directly.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * 加载ui变化的处理
 */

class LoadingPropertyBinder implements Bindable {
    final boolean skipLoading;
    final Presenter presenter;
    final LoadingLayout layout;

    LoadingPropertyBinder(LoadingStateBinder loadingStateBinder, boolean skipLoading, Presenter presenter, LoadingLayout layout) {
        this.skipLoading = skipLoading;
        this.presenter = presenter;
        this.layout = layout;
    }

    @Override
    public void bind() {
        // When skipLoading is true, no loading listener is added, so only errors change the
        // layout.
        if (!skipLoading) {
            presenter.addPropertyChangeListener("loading", new LoadingChangedListener(this));
        }
        presenter.addPropertyChangeListener("error", new LoadingErrorListener(this));
    }

    @Override
    public void unbind() {
    }
}
