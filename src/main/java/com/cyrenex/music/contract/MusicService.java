package com.cyrenex.music.contract;

import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.Observable;

/**
 * Message, playlist and channel endpoints. List results come wrapped in ContainerModelWrap, while
 * delete returns only a ResponseStatus.
 */
public interface MusicService {
    Observable<ContainerModelWrap<RobotMessage>> getUserMessages(String userId, int count);

    Observable<ContainerModelWrap<RobotMessage>> getChannelMessages(int count, String praiseId);

    Observable<ContainerModelWrap<BaseRobotMessage>> getPlaylists(String userId, int count);

    Observable<ContainerModelWrap<RobotFriendTag>> getChannels();

    Observable<ContainerModelWrap<RobotMessage>> postMessage(String content, int channelType, String playlistId);

    Observable<ResponseStatus> delete(String messageId);
}
