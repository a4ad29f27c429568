/*
 * Copies the presenter's name into the row's title view whenever the name property fires, reaching
 * both through the shared ChannelPresenterBinder.
 */
package com.cyrenex.music.group.binder;

import com.cyrenex.common.presenter.PropertyListener;

class ChannelNameListener implements PropertyListener {
    final ChannelPresenterBinder outer;

    ChannelNameListener(ChannelPresenterBinder channelPresenterBinder) {
        this.outer = channelPresenterBinder;
    }

    @Override
    public void propertyChanged() {
        this.outer.binder.title.setText(this.outer.presenter.getName());
    }
}
