/*
 * Assigns SplashActivity's userService and appApi fields directly. This works because both fields
 * are package-private and this class is in the same package. Each static method writes exactly one
 * field with the reference it is given.
 */
package com.cyrenex.music.splash;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {

    @InjectedFieldSignature("com.cyrenex.music.splash.SplashActivity.mUserService")
    public static void injectUserService(SplashActivity instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.splash.SplashActivity.mUserClients")
    public static void injectAppApi(SplashActivity instance, UserApi userClients) {
        instance.appApi = userClients;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
    }
}
