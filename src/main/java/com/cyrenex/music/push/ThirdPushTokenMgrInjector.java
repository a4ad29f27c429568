package com.cyrenex.music.push;

import com.cyrenex.music.api2.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ThirdPushTokenMgrInjector implements MembersInjector<ThirdPushTokenMgr> {
    @InjectedFieldSignature("com.cyrenex.music.push.ThirdPushTokenMgr.mUserClients")
    public static void injectUserClient(ThirdPushTokenMgr instance, UserApi userClient) {
        instance.mUserClients = userClient;
    }
}
