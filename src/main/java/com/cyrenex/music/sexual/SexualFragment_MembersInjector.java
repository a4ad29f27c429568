/*
 * Writes a UserApi into SexualFragment.mUserClients. The static injectUserClient does the
 * assignment directly on the package-visible field.
 */
package com.cyrenex.music.sexual;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SexualFragment_MembersInjector implements MembersInjector<SexualFragment> {
    @InjectedFieldSignature("com.cyrenex.music.sexual.SexualFragment.mUserClients")
    public static void injectUserClient(SexualFragment instance, UserApi userClient) {
        instance.mUserClients = userClient;
    }

    @Override
    public void injectMembers(SexualFragment instance) {
    }
}
