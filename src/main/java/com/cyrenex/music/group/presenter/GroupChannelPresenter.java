/*
 * Wraps one GroupChannel for views and returns null for the description, icon and name until a
 * channel is set. It fires a change of every property whenever the channel is replaced.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.GroupChannel;

public class GroupChannelPresenter extends BasePresenter implements DataUpdatable {
    private GroupChannel channel;

    public void setChannel(GroupChannel channel) {
        this.channel = channel;
        fireChangeAll();
    }

    public GroupChannel getChannel() {
        return channel;
    }

    public String getDesc() {
        return channel == null ? null : channel.intro;
    }

    public String getIcon() {
        return channel == null ? null : channel.icon;
    }

    public String getName() {
        return channel == null ? null : channel.name;
    }

    @Override
    public void updateData(int position, Object data) {
        // The position is ignored, and data must be a GroupChannel.
        setChannel((GroupChannel) data);
    }
}
