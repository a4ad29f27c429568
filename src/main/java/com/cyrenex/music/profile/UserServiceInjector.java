/*
 * Holds static helpers that each set the userService field on one profile fragment type:
 * MineAudioMailFragment, MineFMCardPreviewFragment or ProfileFragment. The caller passes the
 * fragment and the UserService to store.
 */
package com.cyrenex.music.profile;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class UserServiceInjector implements MembersInjector<MineAudioMailFragment> {
    /**
     * Dagger reads the field name given in the annotation. The body below is what actually writes
     * the service into the fragment.
     */
    @InjectedFieldSignature("com.cyrenex.music.profile.MineAudioMailFragment.mUserService")
    public static void injectMineAudioMailUserService(MineAudioMailFragment mineAudioMailFragment, UserService userService) {
        mineAudioMailFragment.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.profile.MineFMCardPreviewFragment.mUserService")
    public static void injectMineFMCardPreviewUserService(MineFMCardPreviewFragment mineFMCardPreviewFragment, UserService userService) {
        mineFMCardPreviewFragment.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.profile.ProfileFragment.mUserService")
    public static void injectProfileUserService(ProfileFragment profileFragment, UserService userService) {
        profileFragment.userService = userService;
    }

    @Override
    public void injectMembers(MineAudioMailFragment instance) {
    }
}
