/*
 * Ends the star popup when its count animation finishes: it first reports the count to the
 * optional dismiss callback, then closes the popup.
 */
package com.cyrenex.music.dialog;

import com.cyrenex.music.widget.UserStarView;

class UserStarAnimatorListener implements UserStarView.StarCountListener {

    final StarPopWindow popWindow;

    UserStarAnimatorListener(StarPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onCountFinished(int startCount) {
        if (popWindow.dismissCallback != null) {
            popWindow.dismissCallback.dismiss(startCount);
        }

        // An IllegalArgumentException thrown by dismiss is printed and does not propagate to the
        // caller of onCountFinished.
        try {
            popWindow.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

}
