/*
 * Shows the presenter's error text as a toast whenever the "error" property changes to a non-empty
 * value, then finishes the activity one second later through FinishActivityRunnable. An empty or
 * null error does nothing.
 */
package com.cyrenex.music.roam.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;

class ErrorPropertyListener implements PropertyListener {
    final RoamSongsPresenter presenter;
    final View view;
    final BaseActivity activity;

    ErrorPropertyListener(RoamSongsWithAudioCallBinder binder, RoamSongsPresenter presenter, View view, BaseActivity activity) {
        this.presenter = presenter;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void propertyChanged() {
        if (!TextUtils.isEmpty(presenter.getError())) {
            ToastUtils.show(Application.getInstance(), presenter.getError());
            // Posting on the view runs the finish on the UI thread after 1000 ms, which leaves the
            // toast time to appear first.
            view.postDelayed(new FinishActivityRunnable(this), 1000);
        }
    }
}
