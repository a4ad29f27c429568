/*
 * Sets MineChannelFragment's userService field through the static injectUserService. injectMembers
 * assigns nothing, so only that static setter fills the field.
 */
package com.cyrenex.music.channel;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MineChannelInjector implements MembersInjector<MineChannelFragment>{
  @InjectedFieldSignature("com.cyrenex.music.channel.MineChannelFragment.mUserService")
  public static void injectUserService(MineChannelFragment instance, UserService userService) {
    instance.userService = userService;
  }

  @Override
  public void injectMembers(MineChannelFragment instance) {
  }
}
