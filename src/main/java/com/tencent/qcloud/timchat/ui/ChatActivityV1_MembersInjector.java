/*
 * Copies three dependencies into a ChatActivityV1 as a Dagger MembersInjector. The constructor and
 * the static create factory store one provider per field. Each injectMembers call asks every
 * provider for a value and passes it to a matching static setter, which writes the activity field
 * directly. Because the setters are static, generated code can also fill a single field without
 * building an injector.
 */
package com.tencent.qcloud.timchat.ui;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ChatActivityV1_MembersInjector implements MembersInjector<ChatActivityV1> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserApi> mUserClientsProvider;

  private final Provider<RoamApi> mAnchorClientsProvider;

  public ChatActivityV1_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UserApi> mUserClientsProvider,
      Provider<RoamApi> mAnchorClientsProvider) {
    this.userServiceProvider = userServiceProvider;
    this.mUserClientsProvider = mUserClientsProvider;
    this.mAnchorClientsProvider = mAnchorClientsProvider;
  }

  public static MembersInjector<ChatActivityV1> create(
      Provider<UserService> userServiceProvider, Provider<UserApi> mUserClientsProvider,
      Provider<RoamApi> mAnchorClientsProvider) {
    return new ChatActivityV1_MembersInjector(
        userServiceProvider, mUserClientsProvider, mAnchorClientsProvider);
  }

  @Override
  public void injectMembers(ChatActivityV1 instance) {
    // get() runs on every injectMembers call, so whether two activities share one object depends
    // only on how that provider is bound.
    injectUserService(instance, userServiceProvider.get());
    injectMUserClients(instance, mUserClientsProvider.get());
    injectMAnchorClients(instance, mAnchorClientsProvider.get());
  }

  /**
   * The annotation records the target field as a qualified name. The plain assignment compiles
   * only because the field is not private and this class sits in the activity's package.
   */
  @InjectedFieldSignature("com.tencent.qcloud.timchat.ui.ChatActivityV1.userService")
  public static void injectUserService(ChatActivityV1 instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The setter does no null check, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.tencent.qcloud.timchat.ui.ChatActivityV1.mUserClients")
  public static void injectMUserClients(ChatActivityV1 instance, UserApi mUserClients) {
    instance.mUserClients = mUserClients;
  }

  /**
   * The fields are written in the order userService, mUserClients, mAnchorClients. No field
   * depends on another being set first.
   */
  @InjectedFieldSignature("com.tencent.qcloud.timchat.ui.ChatActivityV1.mAnchorClients")
  public static void injectMAnchorClients(ChatActivityV1 instance, RoamApi mAnchorClients) {
    instance.mAnchorClients = mAnchorClients;
  }
}
