/*
 * Writes ChatPresenter's three package-private injected fields (userService, mUserClients,
 * mAnchorClients) through static setters, each tagged with the full name of the field it sets.
 */
package com.tencent.qcloud.timchat.presenter;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
    /**
     * Each setter writes straight into an existing instance, so it can run after the presenter is
     * constructed; whatever argument it gets, null included, is stored as given.
     */
    @InjectedFieldSignature("com.tencent.qcloud.timchat.presenter.ChatPresenter.userService")
    public static void injectUserService(ChatPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.tencent.qcloud.timchat.presenter.ChatPresenter.mUserClients")
    public static void injectMUserClients(ChatPresenter instance, UserApi mUserClients) {
        instance.mUserClients = mUserClients;
    }

    @InjectedFieldSignature("com.tencent.qcloud.timchat.presenter.ChatPresenter.mAnchorClients")
    public static void injectMAnchorClients(ChatPresenter instance, RoamApi mAnchorClients) {
        instance.mAnchorClients = mAnchorClients;
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
    }
}
