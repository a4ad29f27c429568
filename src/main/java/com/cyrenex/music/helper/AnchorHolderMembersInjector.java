package com.cyrenex.music.helper;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * The static setters assign the named fields directly, so those fields must stay non-private.
 * Besides AnchorHolder, this class also fills fields of QiNiuUploadManager and UserGetterHelper.
 */
public final class AnchorHolderMembersInjector implements MembersInjector<AnchorHolder> {
    @InjectedFieldSignature("com.cyrenex.music.helper.AnchorHolder.mUserService")
    public static void injectUserService(AnchorHolder instance, UserService userService) {
        instance.mUserService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.helper.QiNiuUploadManager.mUserClients")
    public static void injectQiNiuUserClients(QiNiuUploadManager instance, UserApi userClients) {
        instance.mUserClients = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.helper.UserGetterHelper.mUserClients")
    public static void injectUserGetterUserClients(UserGetterHelper instance, UserApi userClients) {
        instance.mUserClients = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.helper.AnchorHolder.mAnchorClients")
    public static void injectAnchorClients(AnchorHolder instance, RoamApi anchorClients) {
        instance.mAnchorClients = anchorClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.helper.AnchorHolder.mMusicServiceManager")
    public static void injectMusicServiceManager(AnchorHolder instance, MusicServiceManager musicServiceManager) {
        instance.mMusicServiceManager = musicServiceManager;
    }
}
