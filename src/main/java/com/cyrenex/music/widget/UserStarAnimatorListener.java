package com.cyrenex.music.widget;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;

/**
 * Ends the tenth-click end animation of a UserStarView: once it stops, the count of 10 is
 * reported and the count starts over, as the reset runnable does after earlier clicks.
 */
class UserStarAnimatorListener extends BaseAnimationListener {
    final UserStarView starView;

    UserStarAnimatorListener(UserStarView starView) {
        this.starView = starView;
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
        starView.resetRunnable.run();
    }
}
