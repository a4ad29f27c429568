/*
 * Links one GroupChannelPresenter to the views of a GroupChannelBinder: the constructor registers
 * a listener for each of the icon, desc and name properties, and each listener reads the presenter
 * and writes the matching view.
 */
package com.cyrenex.music.group.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.group.presenter.GroupChannelPresenter;

class ChannelPresenterBinder extends PresenterBinder<GroupChannelPresenter> {

    final GroupChannelBinder binder;

    ChannelPresenterBinder(GroupChannelBinder groupChannelBinder, GroupChannelPresenter groupChannelPresenter) {
        super(groupChannelPresenter);
        this.binder = groupChannelBinder;
        add("icon", new ChannelIconListener(this));
        add("desc", new ChannelDescListener(this));
        add("name", new ChannelNameListener(this));
    }
}
