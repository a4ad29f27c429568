/*
 * Recomputes the status view from two presenter values each time it fires. Because of that, it can
 * be registered on several properties, such as switching, owner and song, and give the same result
 * whichever one fired.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.RoamAnchorMessagesPresenter;

/**
 * Shows the status text while the group is switching and has no owner yet.
 */
class RoamSwitchingListener implements PropertyListener {
    final RoamAnchorMessagesPresenter presenter;
    final TextView status;

    RoamSwitchingListener(RoamAnchorMessagesPresenter presenter, TextView status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void propertyChanged() {
        // Once an owner is set, the status hides even if switching is still true.
        if (presenter.getSwitching() && presenter.getOwner() == null) {
            status.setText("正在切换…");
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
