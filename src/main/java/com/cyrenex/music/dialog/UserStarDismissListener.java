/*
 * Closes a UserStarPopWindow when its star view's count animation finishes: it passes the final
 * star count to the callback, if set, then dismisses the window.
 */
package com.cyrenex.music.dialog;

import com.cyrenex.music.widget.UserStarView;

class UserStarDismissListener implements UserStarView.StarCountListener {
    final UserStarPopWindow popWindow;

    UserStarDismissListener(UserStarPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onCountFinished(int star) {
        if (popWindow.callback != null) {
            popWindow.callback.dismiss(star);
        }
        // An IllegalArgumentException from dismiss is printed and swallowed; the callback above
        // has already run even if dismissal fails.
        try {
            popWindow.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
