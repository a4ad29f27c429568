package com.cyrenex.music.contract;

import com.cyrenex.music.model.ChatCard;
import com.cyrenex.music.model.ChatRecord;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.FriendTag;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.k;

/**
 * Message, playlist and channel endpoints. List results come wrapped in ContainerResponse, while
 * delete returns only a ResponseStatus.
 */
public interface MusicService {
    k<ContainerResponse<ChatCard>> getUserMessages(String userId, int count);

    k<ContainerResponse<ChatCard>> getChannelMessages(int count, String praiseId);

    k<ContainerResponse<ChatRecord>> getPlaylists(String userId, int count);

    k<ContainerResponse<FriendTag>> getChannels();

    k<ContainerResponse<ChatCard>> postMessage(String content, int channelType, String playlistId);

    k<ResponseStatus> delete(String messageId);
}
