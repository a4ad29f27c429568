/*
 * Reacts to presenter property changes by reading the current error code. It then posts a
 * BackOnErrorRunnable on the view to run 200 ms later, and that runnable decides whether to
 * navigate back.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.detail.DetailFragment;
import com.cyrenex.music.detail.presenter.DetailPresenter;

class ErrorListener implements PropertyListener {

    final DetailPresenter presenter;
    final View view;
    final DetailFragment fragment;

    ErrorListener(DetailBinder detailBinder, DetailPresenter presenter, View view, DetailFragment fragment) {
        this.presenter = presenter;
        this.view = view;
        this.fragment = fragment;

    }

    @Override
    public void propertyChanged() {
        // The code is read now and passed into the task, so the delayed check acts on the value
        // seen at notification time even if the presenter changes it within the 200 ms.
        int errorCode = this.presenter.getErrorCode();
        view.postDelayed(new BackOnErrorRunnable(this, errorCode), 200);
    }

}
