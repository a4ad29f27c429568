package com.cyrenex.music.group.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.group.presenter.GroupChannelPresenter;

class ChannelIconListener implements PropertyListener {
    final ChannelPresenterBinder outer;

    ChannelIconListener(ChannelPresenterBinder channelPresenterBinder) {
        this.outer = channelPresenterBinder;
    }

    /**
     * Reloads the icon from the presenter's current icon value on every change.
     */
    @Override
    public void propertyChanged() {
        this.outer.binder.icon.setImageURI(((GroupChannelPresenter) this.outer.presenter).getIcon());
    }
}
