/*
 * Holds static setters that put a UserService and a UserApi into NicknameEditFragment's fields and
 * a UserService into SexSettingFragment's field. The annotations record which field each setter
 * fills.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class FragmentMembersInjector implements MembersInjector<NicknameEditFragment> {
    @InjectedFieldSignature("com.cyrenex.music.login.fragment.NicknameEditFragment.mUserService")
    public static void injectNicknameUserService(NicknameEditFragment fragment, UserService mUserService) {
        fragment.mUserService = mUserService;
    }

    @InjectedFieldSignature("com.cyrenex.music.login.fragment.NicknameEditFragment.mUserClients")
    public static void injectUserClients(NicknameEditFragment fragment, UserApi mUserClients) {
        fragment.mUserClients = mUserClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.login.fragment.SexSettingFragment.mUserService")
    public static void injectSexUserService(SexSettingFragment fragment, UserService mUserService) {
        fragment.mUserService = mUserService;
    }

    /**
     * The interface method has an empty body, so injecting through it leaves the fragment's fields
     * unchanged; only the static setters above assign them.
     */
    @Override
    public void injectMembers(NicknameEditFragment instance) {
    }
}
