package com.cyrenex.music.api;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Channel;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.GroupDetailModel;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.GroupUserListItem;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * 频道相关的API
 */
public interface ChannelApi {

    /**
     * Paged calls take the limit before the cursor, except getGroupUsers, which takes it last.
     */
    Observable<ContainerModelWrap<Channel>> getChannels(int limit, String scrollId);

    Observable<ModelWrap<ChannelMessage>> sendAudioMessage(String audioKey);

    Observable<ModelWrap<ChannelMessage>> sendImageMessage(String imageKey);

    Observable<ModelWrap<ChannelMessage>> sendTextMessage(String text);

    Observable<ContainerModelWrap<ChannelMessage>> getChannelMessages(String channelId, int limit, String scrollId);

    Observable<ContainerModelWrap<GroupModel>> getMoreGroups(int category, int limit, String scrollId);


    Observable<ModelWrap<ChatMessage>> sendGroupTextMessage(String groupId, String text);

    Observable<ModelWrap<ChatMessage>> sendGroupImageMessage(String groupId, String imageKey);

    Observable<ContainerModelWrap<ChatMessage>> getGroupMessages(String groupId, int limit, String beforeScrollId);

    Observable<ModelWrap<GroupDetailModel>> enterGroup(String groupId);

    /**
     * limit is an int next to the String groupId and scrollId.
     */
    Observable<ContainerModelWrap<User>> getGroupUsers(String groupId, String scrollId, int limit);

    Observable<ContainerModelWrap<GroupUserListItem>> getDiscoverGroups();

    Observable<BaseModelWrap> subscribeGroup(String groupId, boolean subscribe);

    Observable<BaseModelWrap> quitGroup(String groupId);

    Observable<ModelWrap<Song>> getGroupSong(String groupId);

    Observable<BaseModelWrap> removeMessage(String messageId);

    /**
     * Reporting a message needs the user id, the message id and an int type. Removing one needs
     * only its id.
     */
    Observable<BaseModelWrap> reportMessage(String userId, String messageId, int type);

    /**
     * Void, unlike removeMessage, so the report gives no result to observe.
     */
    void reportAudioPlayed(String messageId);
}
