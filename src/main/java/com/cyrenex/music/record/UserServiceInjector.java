/*
 * Dagger member injector for AudioMailCardCreateFragment. The static method assigns a supplied
 * UserService to the fragment's userService field. injectMembers sets nothing, so the field is
 * filled only through injectUserService.
 */
package com.cyrenex.music.record;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class UserServiceInjector implements MembersInjector<AudioMailCardCreateFragment> {
  @InjectedFieldSignature("com.cyrenex.music.record.AudioMailCardCreateFragment.mUserService")
  public static void injectUserService(AudioMailCardCreateFragment instance,
      UserService mUserService) {
    instance.userService = mUserService;
  }

  @Override
  public void injectMembers(AudioMailCardCreateFragment instance) {
  }
}
