/*
 * Dagger member-injection setters that write PostApi, UserApi and UserService into an
 * EditFragment. prepareBinder reads these fields after calling Dagger.INSTANCE.injectEditFragment,
 * and they stay null unless these setters run first.
 */
package com.cyrenex.music.edit;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Each method assigns one field directly, so postsClient, userClients and userService must stay
 * visible within com.cyrenex.music.edit.
 */
public final class EditFragmentInjector implements MembersInjector<EditFragment> {
    @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.postsClient")
    public static void injectPostsClient(EditFragment editFragment, PostApi PostApi) {
        editFragment.postsClient = PostApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.userClients")
    public static void injectUserClients(EditFragment editFragment, UserApi userApi) {
        editFragment.userClients = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.userService")
    public static void injectUserService(EditFragment editFragment, UserService userService) {
        editFragment.userService = userService;
    }

    /**
     * Injects nothing itself, so the fields are filled only when the three static methods are
     * called.
     */
    @Override
    public void injectMembers(EditFragment instance) {
    }
}
