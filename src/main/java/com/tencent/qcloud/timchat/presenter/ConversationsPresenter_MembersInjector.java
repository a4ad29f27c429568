/*
 * Writes the injected UserService into ConversationsPresenter's package-private mUserService field
 * through a static setter tagged with that field's full name.
 */
package com.tencent.qcloud.timchat.presenter;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ConversationsPresenter_MembersInjector implements MembersInjector<ConversationsPresenter> {
    @InjectedFieldSignature("com.tencent.qcloud.timchat.presenter.ConversationsPresenter.mUserService")
    public static void injectMUserService(ConversationsPresenter instance, UserService mUserService) {
        // The argument is stored as given; load later reads the signed-in user from it.
        instance.mUserService = mUserService;
    }

    @Override
    public void injectMembers(ConversationsPresenter instance) {
    }
}
