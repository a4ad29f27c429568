/*
 * Makes one of the detail binder's action containers visible, picking it by whether the post is
 * the user's own.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

class ActionVisibilityRunnable implements Runnable {

    final DetailBinder binder;

    ActionVisibilityRunnable(DetailBinder binder) {
        this.binder = binder;
    }


    @Override
    public void run() {
        // Only one container is ever revealed here; neither is hidden.
        if (binder.presenter.getIsMinePost()) {
            binder.mFollowedContainer.setVisibility(View.VISIBLE);
        } else {
            binder.mActionContainer.setVisibility(View.VISIBLE);
        }
    }

}
