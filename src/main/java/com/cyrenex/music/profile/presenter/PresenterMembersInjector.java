/*
 * Holds static setters that fill the @Inject fields of three presenters. They set the UserApi of
 * PostPicturesPresenter and of ProfilePresenter, and the UserApi, UserService and
 * MusicServiceManager of SettingPresenter. Each InjectedFieldSignature names the field its method
 * assigns. The fields are package-private, which is why these setters sit in the same package.
 */
package com.cyrenex.music.profile.presenter;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PresenterMembersInjector implements MembersInjector<PostPicturesPresenter> {
    @InjectedFieldSignature("com.cyrenex.music.profile.presenter.PostPicturesPresenter.mUserClients")
    public static void injectPostPicturesClients(PostPicturesPresenter instance, UserApi userApi) {
        instance.mUserClients = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.profile.presenter.ProfilePresenter.mUserClients")
    public static void injectProfileClients(ProfilePresenter instance, UserApi userApi) {
        instance.mUserClients = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.profile.presenter.SettingPresenter.mUserClients")
    public static void injectSettingClients(SettingPresenter instance, UserApi userApi) {
        instance.mUserClients = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.profile.presenter.SettingPresenter.mUserService")
    public static void injectSettingUserService(SettingPresenter instance, UserService userService) {
        instance.mUserService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.profile.presenter.SettingPresenter.mMusicServiceManager")
    public static void injectSettingMusicServiceManager(SettingPresenter instance, MusicServiceManager musicServiceManager) {
        instance.mMusicServiceManager = musicServiceManager;
    }

    @Override
    public void injectMembers(PostPicturesPresenter instance) {
    }
}
