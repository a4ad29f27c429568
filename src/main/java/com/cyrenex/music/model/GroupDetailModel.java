/*
 * Group details that add the channel list, a paged member list, the group's song (JSON key music)
 * and a subscription status. The class adds no parcel code, so parceling writes only GroupModel's
 * fields and the inherited CREATOR rebuilds a plain GroupModel.
 */
package com.cyrenex.music.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.ListResult;

public class GroupDetailModel extends GroupModel {
    public List<GroupChannel> channelList;
    public ListResult<User> members;
    @SerializedName("music")
    public Song song;
    public int subscriptionStatus;
}
