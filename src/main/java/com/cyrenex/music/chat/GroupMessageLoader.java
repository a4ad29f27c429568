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

/**
 * Loads pages of one group's messages; the group id is fixed per instance.
 */
public class GroupMessageLoader extends PageLoader<ChatMessage> {

  ChannelApi messageApi;
  private String groupId;
  public UserService userService;

  @Override
  public Observable<ContainerModelWrap<ChatMessage>> loadPage(int page, String maxId) {
    return messageApi.getGroupMessages(groupId, page, maxId);
  }

  /**
   * Older pages reuse the same request as loadPage, with minId in the cursor position where
   * loadPage passes maxId.
   */
  @Override
  public Observable<ContainerModelWrap<ChatMessage>> loadPrevious(int page, String minId) {
    return messageApi.getGroupMessages(groupId, page, minId);
  }

  public GroupMessageLoader(String groupId) {
    messageApi = new ChannelServiceImpl();
    // userService is the shared preference-backed instance, not an injected one.
    userService = PreferenceUserService.INSTANCE;
    this.groupId = groupId;
  }

  public void joinGroup() {
    // Both handlers are empty, so the result and any error are dropped and the caller gets no
    // signal.
    messageApi.quitGroup(groupId).subscribe(new Consumer<BaseModelWrap>() {
      @Override
      public void accept(BaseModelWrap baseModelWrap) throws Exception {

      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {

      }
    });
  }

  public Observable<ModelWrap<ChatMessage>> searchMessages(String term) {
    return messageApi.sendGroupImageMessage(groupId, term);
  }

  public Observable<ModelWrap<ChatMessage>> searchMembers(String term) {
    return messageApi.sendGroupTextMessage(groupId, term);
  }


}
