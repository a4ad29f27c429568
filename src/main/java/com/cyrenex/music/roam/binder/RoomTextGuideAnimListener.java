/*
 * Runs after the guide view's show animation finishes. If the placeholder is still INVISIBLE, as
 * RoomTextGuideListener left it, it shows the placeholder again with the guide_tips animation.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.music.R;
import com.cyrenex.music.util.ViewUtils;

class RoomTextGuideAnimListener implements ViewUtils.AnimationCallback {
    final RoomTextGuideListener listener;

    RoomTextGuideAnimListener(RoomTextGuideListener roomTextGuideListener) {
        listener = roomTextGuideListener;
    }

    @Override
    public void onFinished() {
        if (listener.binder.placeholderView.getVisibility() == View.INVISIBLE) {
            ViewUtils.show(listener.binder.placeholderView, null, R.anim.guide_tips);
        }
    }
}
