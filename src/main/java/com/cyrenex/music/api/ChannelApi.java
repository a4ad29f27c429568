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
     * Paged calls take an int lastId, except getGroupUsers2, which takes a String.
     */
    Observable<ContainerModelWrap<Channel>> getChannels(int lastId, String name);

    Observable<ModelWrap<ChannelMessage>> getChannelMessageDetail(String messageId);

    Observable<ModelWrap<ChannelMessage>> getLatestChannelMessage(String source);

    Observable<ModelWrap<ChannelMessage>> getChannelMessage(String messageId);

    Observable<ContainerModelWrap<ChannelMessage>> getChannelMessages(String channelId, int lastId, String name);

    Observable<ContainerModelWrap<GroupModel>> getMoreGroups(int lastId, int userId, String name);


    Observable<ModelWrap<ChatMessage>> getGroupMessage(String messageId, String groupId);

    Observable<ModelWrap<ChatMessage>> findGroupMessage(String contentKey, String conversationId);

    Observable<ContainerModelWrap<ChatMessage>> getGroupMessages(String conversationId, int lastId, String contentKey);

    Observable<ModelWrap<GroupDetailModel>> getGroupDetail(String groupId);

    /**
     * userState is an int flag next to the String lastId and groupId.
     */
    Observable<ContainerModelWrap<User>> getGroupUsers2(String lastId, String groupId, int userState);

    Observable<ContainerModelWrap<GroupUserListItem>> getGroupMembers();

    Observable<BaseModelWrap> setGroupMuted(String groupId, boolean muted);

    Observable<BaseModelWrap> quitGroup(String groupId);

    Observable<ModelWrap<Song>> getGroupSong(String songId);

    Observable<BaseModelWrap> joinChannel(String channelId);

    /**
     * Joining a group needs a password and an int type. Joining a channel needs only its id.
     */
    Observable<BaseModelWrap> joinGroup(String groupId, String password, int type);

    /**
     * Void, unlike joinChannel, so leaving gives no result to observe.
     */
    void leaveChannel(String channelId);
}
