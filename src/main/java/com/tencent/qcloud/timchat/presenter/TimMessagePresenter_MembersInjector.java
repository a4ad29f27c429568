/*
 * Writes the injected UserService into TimMessagePresenter's package-private userService field
 * through a static setter tagged with that field's full name.
 */
package com.tencent.qcloud.timchat.presenter;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class TimMessagePresenter_MembersInjector implements MembersInjector<TimMessagePresenter> {
    @InjectedFieldSignature("com.tencent.qcloud.timchat.presenter.TimMessagePresenter.userService")
    public static void injectUserService(TimMessagePresenter instance, UserService userService) {
        // Stored as given; getSelf reads the login user from it.
        instance.userService = userService;
    }

    @Override
    public void injectMembers(TimMessagePresenter instance) {
    }
}
