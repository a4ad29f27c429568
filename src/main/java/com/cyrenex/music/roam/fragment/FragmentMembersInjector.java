/*
 * Static setters that assign a MusicServiceManager and a UserService into the package-private
 * fields of AnchorFMingFragment and MinePlayingFragment, one method per field. Because they live
 * in the same package they can write those fields directly; injectMembers itself leaves the
 * instance untouched.
 */
package com.cyrenex.music.roam.fragment;

import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class FragmentMembersInjector implements MembersInjector<AnchorFMingFragment> {


    @Override
    public void injectMembers(AnchorFMingFragment instance) {

    }

    /**
     * The signature string names the exact field each setter writes and must match the field's
     * real owner and name.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.fragment.AnchorFMingFragment.mMusicManager")
    public static void injectMusicManager(AnchorFMingFragment instance, MusicServiceManager mMusicServiceManager) {
        instance.mMusicManager = mMusicServiceManager;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.fragment.MinePlayingFragment.mMusicManager")
    public static void injectMinePlayingMusicManager(MinePlayingFragment instance, MusicServiceManager mMusicServiceManager) {
        instance.mMusicManager = mMusicServiceManager;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.fragment.MinePlayingFragment.mUserService")
    public static void injectMinePlayingUserService(MinePlayingFragment instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.fragment.AnchorFMingFragment.mUserService")
    public static void injectAnchorUserService(AnchorFMingFragment instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }
}
