/*
 * Supplies a PushManager with its UserApi through a static Dagger helper that writes the field
 * directly.
 */
package com.cyrenex.music.push;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ThirdPushTokenMgrInjector implements MembersInjector<PushManager> {
    @InjectedFieldSignature("com.cyrenex.music.push.PushManager.mUserClients")
    public static void injectUserClient(PushManager instance, UserApi userClient) {
        instance.mUserClients = userClient;
    }

    /**
     * Does nothing, so mUserClients stays unset unless injectUserClient is called.
     */
    @Override
    public void injectMembers(PushManager instance) {
    }
}
