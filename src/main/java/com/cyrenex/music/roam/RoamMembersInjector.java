/*
 * Static setters that put injected dependencies into package-visible fields of two activities.
 * RoamApi, UserApi and UserService go into RoamUserActivity, and RoamApi and UserService go into
 * RoamSongAudioBeCallingActivity. Each annotation records the fully qualified field that its
 * setter writes.
 */
package com.cyrenex.music.roam;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class RoamMembersInjector implements MembersInjector<RoamSongAudioBeCallingActivity> {
    /**
     * The RoamApi argument is stored in RoamSongAudioBeCallingActivity's callApi field, whatever
     * the parameter is called.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.RoamSongAudioBeCallingActivity.callApi")
    public static void injectSongAnchorClient(
            RoamSongAudioBeCallingActivity instance, RoamApi mAnchorClient) {
        instance.callApi = mAnchorClient;
    }

    /**
     * These setters assign RoamUserActivity's fields directly, so the fields must stay visible
     * within this package.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.RoamUserActivity.mAnchorClient")
    public static void injectAnchorClient(
            RoamUserActivity instance, RoamApi mAnchorClient) {
        instance.mAnchorClient = mAnchorClient;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.RoamUserActivity.mUserClient")
    public static void injectUserClient(
            RoamUserActivity instance, UserApi mUserClient) {
        instance.mUserClient = mUserClient;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.RoamSongAudioBeCallingActivity.userService")
    public static void injectSongUserService(
            RoamSongAudioBeCallingActivity instance, UserService mUserService) {
        instance.userService = mUserService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.RoamUserActivity.mUserService")
    public static void injectUserService(
            RoamUserActivity instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }

    @Override
    public void injectMembers(RoamSongAudioBeCallingActivity instance) {
    }
}
