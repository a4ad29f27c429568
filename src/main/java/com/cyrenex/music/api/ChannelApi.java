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

import io.reactivex.k;

/**
 * 频道相关的API
 */
public interface ChannelApi {

    /**
     * Paged calls take an int lastId, except getGroupUsers2, which takes a String.
     */
    k<ContainerModelWrap<Channel>> getChannels(int lastId, String name);

    k<ModelWrap<ChannelMessage>> getChannelMessageDetail(String messageId);

    k<ModelWrap<ChannelMessage>> getLatestChannelMessage(String source);

    k<ModelWrap<ChannelMessage>> getChannelMessage(String messageId);

    k<ContainerModelWrap<ChannelMessage>> getChannelMessages(String channelId, int lastId, String name);

    k<ContainerModelWrap<GroupModel>> getMoreGroups(int lastId, int userId, String name);


    k<ModelWrap<ChatMessage>> getGroupMessage(String messageId, String groupId);

    k<ModelWrap<ChatMessage>> findGroupMessage(String contentKey, String conversationId);

    k<ContainerModelWrap<ChatMessage>> getGroupMessages(String conversationId, int lastId, String contentKey);

    k<ModelWrap<GroupDetailModel>> getGroupDetail(String groupId);

    /**
     * userState is an int flag next to the String lastId and groupId.
     */
    k<ContainerModelWrap<User>> getGroupUsers2(String lastId, String groupId, int userState);

    k<ContainerModelWrap<GroupUserListItem>> getGroupMembers();

    k<BaseModelWrap> setGroupMuted(String groupId, boolean muted);

    k<BaseModelWrap> quitGroup(String groupId);

    k<ModelWrap<Song>> getGroupSong(String songId);

    k<BaseModelWrap> joinChannel(String channelId);

    /**
     * Joining a group needs a password and an int type. Joining a channel needs only its id.
     */
    k<BaseModelWrap> joinGroup(String groupId, String password, int type);

    /**
     * Void, unlike joinChannel, so leaving gives no result to observe.
     */
    void leaveChannel(String channelId);
}
