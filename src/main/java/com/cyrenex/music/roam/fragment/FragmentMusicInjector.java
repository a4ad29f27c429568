/*
 * Static helpers assign a MusicServiceManager and a UserService into the matching fields of two
 * fragment types. Each helper is tagged with the fully qualified name of the field it writes. The
 * helpers hold no state and do not depend on each other, so they can be called in any order.
 */
package com.cyrenex.music.roam.fragment;

import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class FragmentMusicInjector implements MembersInjector<AnchorFMingFragment> {

  /**
   * Writes the field directly, so it must be visible from this package; a null argument is stored
   * as given.
   */
  @InjectedFieldSignature("com.cyrenex.music.roam.fragment.AnchorFMingFragment.mMusicManager")
  public static void injectAnchorMusicManager(AnchorFMingFragment instance, MusicServiceManager musicManager) {
    instance.mMusicManager = musicManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.roam.fragment.MinePlayingFragment.mMusicManager")
  public static void injectMinePlayingMusicManager(MinePlayingFragment instance, MusicServiceManager musicManager) {
    instance.mMusicManager = musicManager;
  }

  /**
   * Overwrites any UserService already held by the instance.
   */
  @InjectedFieldSignature("com.cyrenex.music.roam.fragment.AnchorFMingFragment.mUserService")
  public static void injectAnchorUserService(AnchorFMingFragment instance, UserService userService) {
    instance.mUserService = userService;
  }

  @InjectedFieldSignature("com.cyrenex.music.roam.fragment.MinePlayingFragment.mUserService")
  public static void injectMinePlayingUserService(MinePlayingFragment instance, UserService userService) {
    instance.mUserService = userService;
  }

  @Override
  public void injectMembers(AnchorFMingFragment instance) {
  }
}
