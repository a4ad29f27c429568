/*
 * Works with one chat group's messages: it pages through them, sends text and image messages, and
 * leaves the group. Every call forwards to a ChannelApi with the group id stored at construction.
 * loadPage and loadPrevious both call getGroupMessages, passing maxId or minId in the same
 * argument position.
 */
package com.cyrenex.music.chat;

import com.cyrenex.music.client.ChannelServiceImpl;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.service.UserService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class GroupMessageLoader extends PageLoader<ChatMessage> {

  ChannelApi channelApi;
  private String groupId;
  public UserService userService;

  @Override
  public Observable<ContainerModelWrap<ChatMessage>> loadPage(int limit, String maxId) {
    return channelApi.getGroupMessages(groupId, limit, maxId);
  }

  @Override
  public Observable<ContainerModelWrap<ChatMessage>> loadPrevious(int limit, String minId) {
    return channelApi.getGroupMessages(groupId, limit, minId);
  }

  /**
   * Builds its own ChannelServiceImpl and takes the PreferenceUserService singleton, so each
   * loader gets a fresh API client instead of a shared one.
   */
  public GroupMessageLoader(String groupId) {
    channelApi = new ChannelServiceImpl();
    userService = PreferenceUserService.INSTANCE;
    this.groupId = groupId;
  }

  public void quitGroup() {
    channelApi.quitGroup(groupId).subscribe(new Consumer<BaseModelWrap>() {
      @Override
      public void accept(BaseModelWrap baseModelWrap) throws Exception {

      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {

      }
    });
  }

  /**
   * The image itself is not uploaded here; only the key the caller already holds is sent with the
   * group id.
   */
  public Observable<ModelWrap<ChatMessage>> sendImageMessage(String imageKey) {
    return channelApi.sendGroupImageMessage(groupId, imageKey);
  }

  public Observable<ModelWrap<ChatMessage>> sendTextMessage(String text) {
    return channelApi.sendGroupTextMessage(groupId, text);
  }


}
