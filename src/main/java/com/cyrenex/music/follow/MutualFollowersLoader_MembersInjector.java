/*
 * Dagger field injector for MutualFollowersLoader. injectUserApi writes the loader's protected
 * userApi field directly, which same-package access allows.
 */
package com.cyrenex.music.follow;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MutualFollowersLoader_MembersInjector implements MembersInjector<MutualFollowersLoader> {
    @InjectedFieldSignature("com.cyrenex.music.follow.MutualFollowersLoader.userApi")
    public static void injectUserApi(MutualFollowersLoader instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @Override
    public void injectMembers(MutualFollowersLoader instance) {
    }
}
