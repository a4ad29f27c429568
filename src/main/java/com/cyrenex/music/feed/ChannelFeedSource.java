/*
 * Pages channels through ChannelApi.getChannels, passing the limit and state cursor through
 * unchanged; instances hold no parameters of their own.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Channel;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

public class ChannelFeedSource extends PageLoader<Channel> {

    /**
     * Assigned by FeedSourceMembersInjector.injectChannelChannelClient.
     */
    ChannelApi channelClient;

    public ChannelFeedSource() {
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<Channel>> loadPage(int limit, String state) {
        return channelClient.getChannels(limit, state);
    }
}
