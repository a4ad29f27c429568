/*
 * Runnable that makes the detail binder's input bar visible; it never hides it.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

class InputBarVisibilityRunnable implements Runnable {

    final DetailBinder binder;

    InputBarVisibilityRunnable(DetailBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        binder.mInputBar.setVisibility(View.VISIBLE);
    }

}
