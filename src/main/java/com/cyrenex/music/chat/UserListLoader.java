/*
 * Pages through the members of one group for a PageLoader by calling ChannelApi.getGroupUsers with
 * the group id. Note that the API takes the cursor before the limit, the reverse of loadPage's own
 * parameter order.
 */
package com.cyrenex.music.chat;

import com.cyrenex.music.client.ChannelServiceImpl;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

public class UserListLoader extends PageLoader<User> {

  @Override
  public Observable<ContainerModelWrap<User>> loadPage(int limit, String maxId) {
    return channelApi.getGroupUsers(groupId,maxId,limit);
  }

  private String groupId;
  protected ChannelApi channelApi;

  public UserListLoader(String groupId) {
    channelApi = new ChannelServiceImpl();
    this.groupId = groupId;
    Dagger.INSTANCE.injectUserListLoader(this);
  }

}
