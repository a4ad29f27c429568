/*
 * Applies the rating chosen in the star window when it closes, then clears the binder's dialog so
 * the next tap builds a fresh window.
 */
package com.cyrenex.music.binder;

import com.cyrenex.music.dialog.StarPopWindow;

class StarDialogDismissListener implements StarPopWindow.DismissListener {

    final StarClickListener starClickListener;

    StarDialogDismissListener(StarClickListener starClickListener) {
        this.starClickListener = starClickListener;
    }

    @Override
    public void dismiss(int value) {
        starClickListener.presenter.toggleLike(value, starClickListener.liked);
        starClickListener.binder.dialog = null;
    }
}
