/*
 * Fills the three injectable fields of ChatActivity from Dagger providers, in the same way as its
 * ChatActivityV1 counterpart. Providers are captured once at construction. injectMembers then
 * resolves each provider with get() and routes the value through a static per-field setter. Those
 * setters assign the fields directly and can also be called on their own from generated component
 * code.
 */
package com.tencent.qcloud.timchat.ui;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserApi> mUserClientsProvider;

  private final Provider<RoamApi> mAnchorClientsProvider;

  public ChatActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UserApi> mUserClientsProvider,
      Provider<RoamApi> mAnchorClientsProvider) {
    this.userServiceProvider = userServiceProvider;
    this.mUserClientsProvider = mUserClientsProvider;
    this.mAnchorClientsProvider = mAnchorClientsProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<UserService> userServiceProvider, Provider<UserApi> mUserClientsProvider,
      Provider<RoamApi> mAnchorClientsProvider) {
    return new ChatActivity_MembersInjector(
        userServiceProvider, mUserClientsProvider, mAnchorClientsProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Each get() is evaluated at injection time, not at construction, so later binding scopes
    // decide whether instances are reused across activities.
    injectUserService(instance, userServiceProvider.get());
    injectMUserClients(instance, mUserClientsProvider.get());
    injectMAnchorClients(instance, mAnchorClientsProvider.get());
  }

  /**
   * A direct field write, which requires userService to be visible from this package; the
   * annotation string must match that field's qualified name.
   */
  @InjectedFieldSignature("com.tencent.qcloud.timchat.ui.ChatActivity.userService")
  public static void injectUserService(ChatActivity instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * No validation happens here. Whatever the UserApi provider returned, null included, becomes the
   * field value.
   */
  @InjectedFieldSignature("com.tencent.qcloud.timchat.ui.ChatActivity.mUserClients")
  public static void injectMUserClients(ChatActivity instance, UserApi mUserClients) {
    instance.mUserClients = mUserClients;
  }

  @InjectedFieldSignature("com.tencent.qcloud.timchat.ui.ChatActivity.mAnchorClients")
  public static void injectMAnchorClients(ChatActivity instance, RoamApi mAnchorClients) {
    instance.mAnchorClients = mAnchorClients;
  }
}
