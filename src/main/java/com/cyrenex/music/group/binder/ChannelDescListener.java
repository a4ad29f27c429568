package com.cyrenex.music.group.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;

class ChannelDescListener implements PropertyListener {
    final ChannelPresenterBinder outer;

    ChannelDescListener(ChannelPresenterBinder channelPresenterBinder) {
        this.outer = channelPresenterBinder;
    }

    @Override
    public void propertyChanged() {
        // TextUtils.isEmpty covers both null and "", so a missing description collapses the view
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(this.outer.presenter.getDesc())) {
            this.outer.binder.desc.setVisibility(View.GONE);
            return;
        }
        this.outer.binder.desc.setText(this.outer.presenter.getDesc());
        // This restores a view that an earlier empty description hid.
        this.outer.binder.desc.setVisibility(View.VISIBLE);
    }
}
