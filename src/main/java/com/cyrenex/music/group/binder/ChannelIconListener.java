/*
 * Keeps the channel icon in step with the presenter: whenever the icon property fires, the
 * presenter's icon URI is loaded into the row's image view.
 */
package com.cyrenex.music.group.binder;

import com.cyrenex.common.presenter.PropertyListener;

class ChannelIconListener implements PropertyListener {
    final ChannelPresenterBinder outer;

    ChannelIconListener(ChannelPresenterBinder channelPresenterBinder) {
        this.outer = channelPresenterBinder;
    }

    @Override
    public void propertyChanged() {
        this.outer.binder.icon.setImageURI(this.outer.presenter.getIcon());
    }
}
