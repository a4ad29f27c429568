/*
 * Assigns injected dependencies to package-visible fields, one field per static method, each named
 * in its InjectedFieldSignature. The three AnchorHolder setters fill the fields its constructor
 * and reporting code rely on. The two UserApi setters take the same type but write to different
 * classes.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * The static setters assign the named fields directly, so those fields must stay non-private.
 * Besides AnchorHolder, this class also fills fields of QiniuUploader and UserRepository.
 */
public final class AnchorHolderMembersInjector implements MembersInjector<AnchorHolder> {
    @InjectedFieldSignature("com.cyrenex.music.helper.AnchorHolder.mUserService")
    public static void injectUserService(AnchorHolder instance, UserService userService) {
        instance.mUserService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.helper.QiniuUploader.api")
    public static void injectQiNiuUserClients(QiniuUploader instance, UserApi userClients) {
        instance.api = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.helper.UserRepository.api")
    public static void injectUserGetterUserClients(UserRepository instance, UserApi userClients) {
        instance.api = userClients;
    }

    /**
     * mAnchorClients receives the listen durations that AnchorHolder reports, so it must be set
     * before any pause event arrives.
     */
    @InjectedFieldSignature("com.cyrenex.music.helper.AnchorHolder.mAnchorClients")
    public static void injectAnchorClients(AnchorHolder instance, RoamApi anchorClients) {
        instance.mAnchorClients = anchorClients;
    }

    /**
     * AnchorHolder's constructor calls addPlayerEventListener on this field right after
     * Dagger.INSTANCE.inject(this) returns.
     */
    @InjectedFieldSignature("com.cyrenex.music.helper.AnchorHolder.mMusicServiceManager")
    public static void injectMusicServiceManager(AnchorHolder instance, MusicServiceManager musicServiceManager) {
        instance.mMusicServiceManager = musicServiceManager;
    }

    /**
     * The body is empty, so this method assigns no fields. Only the static setters above write
     * them.
     */
    @Override
    public void injectMembers(AnchorHolder instance) {
    }
}
