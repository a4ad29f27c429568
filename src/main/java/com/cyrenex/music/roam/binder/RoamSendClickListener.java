/*
 * Click listener that asks the RoamStatusPresenter to publish when the view is tapped.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.music.presenter.RoamStatusPresenter;

class RoamSendClickListener implements View.OnClickListener {
    final RoamStatusPresenter presenter;

    RoamSendClickListener(RoamStatusBinder binder,RoamStatusPresenter p) {
        presenter = p;
    }

    @Override
    public void onClick(View v) {
        presenter.publish();
    }
}
