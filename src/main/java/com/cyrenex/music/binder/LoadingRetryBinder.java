/*
 * While bound, installs a state click listener on the LoadingLayout so that a tap asks the
 * presenter to refresh. unbind clears it by passing null.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * 加载重试的处理
 */

class LoadingRetryBinder implements Bindable {
    final LoadingLayout layout;
    final Presenter presenter;

    LoadingRetryBinder(LoadingStateBinder loadingStateBinder, LoadingLayout layout, Presenter presenter) {
        this.layout = layout;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        layout.setStateClickListener(new LoadingRetryClickListener(this));
    }

    @Override
    public void unbind() {
        layout.setStateClickListener(null);
    }
}
