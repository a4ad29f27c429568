package com.cyrenex.music.api2;

import com.cyrenex.music.model.ChannelItem;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.k;

/**
 * A channel can be looked up by id, by name or by user. Each lookup returns a single ChatMessage
 * wrapper.
 */
public interface ChannelApi {

    k<ContainerResponse<ChannelItem>> getChannels(
            int page,
            String filterType);

    k<ResponseData<ChatMessage>> getChannelById(String channelId);

    k<ResponseData<ChatMessage>> getChannelByName(String channelName);

    k<ResponseData<ChatMessage>> getChannelByUser(String userId);

    k<ContainerResponse<ChatMessage>> getChannelItems(
            String channelId,
            int page,
            String genre);

    /**
     * Returns void, unlike removeChannel, so no status comes back.
     */
    void refreshChannel(String channelId);

    k<ResponseStatus> removeChannel(String channelId);

    k<ResponseStatus> subscribeChannel(
            String channelId,
            String userId,
            int type);
}
