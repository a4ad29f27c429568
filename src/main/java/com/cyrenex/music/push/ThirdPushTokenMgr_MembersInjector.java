package com.cyrenex.music.push;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ThirdPushTokenMgr_MembersInjector implements MembersInjector<ThirdPushTokenMgr> {
  @InjectedFieldSignature("com.cyrenex.music.push.ThirdPushTokenMgr.mUserClients")
  public static void injectMUserClients(ThirdPushTokenMgr instance, UserApi userClients) {
    // Writes the field directly, so mUserClients must stay visible within this package.
    instance.mUserClients = userClients;
  }
}
