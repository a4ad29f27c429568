/*
 * Decides on a star tap whether to open the star rating window or like straight away, based on the
 * anchor's tag_star_enable tag. The window is held in the binder's dialog field, which
 * StarDialogDismissListener clears.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.StarPopWindow;
import com.cyrenex.music.presenter.UserPresenter;

class StarClickListener implements View.OnClickListener {

    final UserStarDialogBinder binder;
    final View anchorView;
    final UserPresenter presenter;
    final boolean liked;
    final int yOffset;

     StarClickListener(UserStarDialogBinder binder, View anchorView,
            UserPresenter presenter, boolean liked,
            int yOffset) {
        this.binder = binder;
        this.anchorView = anchorView;
        this.presenter = presenter;
        this.liked = liked;
        this.yOffset = yOffset;
    }

    @Override
    public void onClick(final View v) {
        Object enable = anchorView.getTag(R.id.tag_star_enable);
        // A missing tag counts as enabled; a false tag skips the window and sends a value of 1.
        if (enable == null || (Boolean) enable) {
            if (binder.dialog == null) {
                binder.dialog = new StarPopWindow(anchorView.getContext(),
                        new StarDialogDismissListener(this), yOffset);
                // Shown only when first created; later taps while it is open just bind it to the
                // anchor again.
                binder.dialog.showAbove(anchorView);
            }
            binder.dialog.bindAnchor(anchorView);
        } else {
            presenter.toggleLike(1, liked);
        }
    }
}
