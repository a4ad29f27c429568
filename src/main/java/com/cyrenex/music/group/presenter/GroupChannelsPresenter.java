/*
 * A list of group channels whose items all report the feed type "groupChannel".
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.model.GroupChannel;

public class GroupChannelsPresenter extends ListPresenter<GroupChannel> {

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"groupChannel"};
    }
}
