/*
 * Shows the guide view with the guide_long animation on each user change, or hides it when there
 * is no user.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;
import com.cyrenex.music.util.ViewUtils;

class RoomTextGuideListener implements PropertyListener {
    final RoomTextUserBinder binder;

    RoomTextGuideListener(RoomTextUserBinder roomTextUserBinder) {
        binder = roomTextUserBinder;
    }

    @Override
    public void propertyChanged() {
        User user = binder.userPresenter.getUser();
        if (user == null) {
            // Only a visible guide is hidden, so the hide animation is not replayed on a view that
            // is already hidden.
            if (binder.guideView.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(binder.guideView, null, R.anim.guide_hide_long);
            }
            return;
        }
        // INVISIBLE, unlike GONE, keeps the placeholder's space in the layout, and it is the state
        // RoomTextGuideAnimListener checks before showing the placeholder again.
        binder.placeholderView.setVisibility(View.INVISIBLE);
        ViewUtils.show(binder.guideView, new RoomTextGuideAnimListener(this), R.anim.guide_long);
    }
}
