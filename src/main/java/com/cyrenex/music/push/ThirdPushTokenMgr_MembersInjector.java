/*
 * Dagger member injector for PushManager: injectMUserClients writes the supplied UserApi straight
 * into PushManager's mUserClients field, which it can reach because both share a package.
 */
package com.cyrenex.music.push;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ThirdPushTokenMgr_MembersInjector implements MembersInjector<PushManager> {
  @InjectedFieldSignature("com.cyrenex.music.push.PushManager.mUserClients")
  public static void injectMUserClients(PushManager instance, UserApi userClients) {
    instance.mUserClients = userClients;
  }

  @Override
  public void injectMembers(PushManager instance) {
  }
}
