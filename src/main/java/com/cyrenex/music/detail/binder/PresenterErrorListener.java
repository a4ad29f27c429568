/*
 * Reacts to the presenter's "error" property by reading the current error code and scheduling an
 * ErrorBackRunnable on the root view. ErrorBackRunnable then decides from that code whether to go
 * back.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.detail.DetailFragment;
import com.cyrenex.music.detail.presenter.DetailPresenter;

class PresenterErrorListener implements PropertyListener {
    final DetailPresenter presenter;
    final View view;
    final DetailFragment fragment;

    PresenterErrorListener(DetailBinder binder, DetailPresenter presenter, View view,
        DetailFragment fragment) {
        this.presenter = presenter;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void propertyChanged() {
        int code = presenter.getErrorCode();
        // The code is captured now, so a later error change does not alter this run. The 200 ms
        // delay runs on the view's message queue.
        view.postDelayed(new ErrorBackRunnable(this, code), 200);
    }
}
