/*
 * Static setters that write a PostApi into replyApi and an InviteCodeService into userService of a
 * PostReplyPresenter. Each setter assigns one field directly, with no check.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.service.InviteCodeService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PostReplyPresenter_MembersInjector implements MembersInjector<PostReplyPresenter> {
    @InjectedFieldSignature("com.cyrenex.music.post.presenter.PostReplyPresenter.replyApi")
    public static void injectReplyApi(PostReplyPresenter instance, PostApi replyApi) {
        instance.replyApi = replyApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.post.presenter.PostReplyPresenter.userService")
    public static void injectUserService(PostReplyPresenter instance, InviteCodeService userService) {
        instance.userService = userService;
    }

    /**
     * The body is empty, so this call sets neither field; only the two static setters fill them.
     */
    @Override
    public void injectMembers(PostReplyPresenter instance) {
    }
}
