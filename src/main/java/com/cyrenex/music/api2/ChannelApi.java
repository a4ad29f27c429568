/*
 * Declares the channel calls as RxJava Observables: look-ups return a ChatMessage in ResponseData,
 * lists return ContainerModelWrap pages, changes return a ResponseStatus, and refreshChannel
 * returns void, so its caller gets no result.
 */
package com.cyrenex.music.api2;

import com.cyrenex.music.model.ChannelItem;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.Observable;

public interface ChannelApi {

    /**
     * Pages by an int page number rather than a cursor, as getChannelItems does.
     */
    Observable<ContainerModelWrap<ChannelItem>> getChannels(
            int page,
            String filterType);

    Observable<ResponseData<ChatMessage>> getChannelById(String channelId);

    Observable<ResponseData<ChatMessage>> getChannelByName(String channelName);

    Observable<ResponseData<ChatMessage>> getChannelByUser(String userId);

    Observable<ContainerModelWrap<ChatMessage>> getChannelItems(
            String channelId,
            int page,
            String genre);

    void refreshChannel(String channelId);

    Observable<ResponseStatus> removeChannel(String channelId);

    Observable<ResponseStatus> subscribeChannel(
            String channelId,
            String userId,
            int type);
}
