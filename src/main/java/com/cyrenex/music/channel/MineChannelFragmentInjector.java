/*
 * Dagger member injector for MineChannelFragment whose static method puts a given UserService into
 * the fragment's userService field.
 */
package com.cyrenex.music.channel;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MineChannelFragmentInjector implements MembersInjector<MineChannelFragment> {
  @InjectedFieldSignature("com.cyrenex.music.channel.MineChannelFragment.mUserService")
  public static void injectUserService(MineChannelFragment instance,
      UserService userService) {
    // Plain field write with no null check, so a null service is stored as given.
    instance.userService = userService;
  }

  @Override
  public void injectMembers(MineChannelFragment instance) {
  }
}
