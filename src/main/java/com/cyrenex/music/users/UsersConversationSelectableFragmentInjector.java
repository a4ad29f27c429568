/*
 * Sets the two injected fields of UsersConversationSelectableFragment. injectMembers takes one
 * UserApi and one UserService from the providers given to the constructor and assigns them through
 * the static helpers. Those helpers can write the fields directly because the fields are
 * package-private and this class is in the same package.
 */
package com.cyrenex.music.users;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class UsersConversationSelectableFragmentInjector implements MembersInjector<UsersConversationSelectableFragment> {
  private final Provider<UserApi> userClientsProvider;
  private final Provider<UserService> userServiceProvider;

  public UsersConversationSelectableFragmentInjector(Provider<UserApi> userClientsProvider,
      Provider<UserService> userServiceProvider) {
    this.userClientsProvider = userClientsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(UsersConversationSelectableFragment targetInstance) {
    // The providers are asked on each call, so whether fragments share one instance depends on the
    // providers passed in.
    injectUserClients(targetInstance, userClientsProvider.get());
    injectUserService(targetInstance, userServiceProvider.get());
  }

  @InjectedFieldSignature("com.cyrenex.music.users.UsersConversationSelectableFragment.mUserClients")
  public static void injectUserClients(UsersConversationSelectableFragment instance,
      UserApi mUserClients) {
    // @InjectedFieldSignature above records which field this helper writes.
    instance.mUserClients = mUserClients;
  }

  @InjectedFieldSignature("com.cyrenex.music.users.UsersConversationSelectableFragment.mUserService")
  public static void injectUserService(UsersConversationSelectableFragment instance,
      UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
