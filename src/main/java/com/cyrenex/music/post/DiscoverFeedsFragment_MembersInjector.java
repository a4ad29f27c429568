/*
 * Dagger members injector for DiscoverFeedsFragment. injectMembers leaves the instance untouched,
 * so mUserClients is set only through the static injectUserClients.
 */
package com.cyrenex.music.post;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class DiscoverFeedsFragment_MembersInjector implements MembersInjector<DiscoverFeedsFragment> {
    @InjectedFieldSignature("com.cyrenex.music.post.DiscoverFeedsFragment.mUserClients")
    public static void injectUserClients(DiscoverFeedsFragment instance, UserApi mUserClients) {
        instance.mUserClients = mUserClients;
    }

    @Override
    public void injectMembers(DiscoverFeedsFragment instance) {
    }
}
