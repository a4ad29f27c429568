/*
 * injectMembers leaves the instance untouched; only the static helper sets mUserClients, and it
 * stores a dagger Lazy, so the UserApi is obtained on its first get rather than at injection.
 */
package com.cyrenex.music.service;

import com.cyrenex.music.api.UserApi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PreferenceUserServiceMembersInjector implements MembersInjector<PreferenceUserService> {
  @Override
  public void injectMembers(PreferenceUserService instance) {
    // Do nothing
  }

  @InjectedFieldSignature("com.cyrenex.music.service.PreferenceUserService.mUserClients")
  public static void injectUserClients(PreferenceUserService instance,
      Lazy<UserApi> mUserClients) {
    instance.mUserClients = mUserClients;
  }
}
