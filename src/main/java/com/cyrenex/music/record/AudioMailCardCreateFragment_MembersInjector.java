/*
 * Dagger members injector for AudioMailCardCreateFragment; its static injectUserService is the
 * point that assigns a provided UserService instance to the fragment's userService field.
 */
package com.cyrenex.music.record;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class AudioMailCardCreateFragment_MembersInjector implements MembersInjector<AudioMailCardCreateFragment> {
    @InjectedFieldSignature("com.cyrenex.music.record.AudioMailCardCreateFragment.mUserService")
    public static void injectUserService(AudioMailCardCreateFragment audioMailCardCreateFragment, UserService userService) {
        // Direct field assignment requires userService to stay non-private within this package.
        audioMailCardCreateFragment.userService = userService;
    }

    @Override
    public void injectMembers(AudioMailCardCreateFragment instance) {
    }
}
