/*
 * Static helpers that write injected dependencies directly into package-visible fields of
 * MainActivity and MainFragment, one field per helper, with each @InjectedFieldSignature naming
 * the field it sets. The injectMembers override assigns nothing, so a field is filled only when
 * its static helper is called.
 */
package com.cyrenex.music.main;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

  @Override
  public void injectMembers(MainActivity instance) {
  }

  /**
   * The first two helpers target MainFragment, not MainActivity, so callers must pass the fragment
   * instance.
   */
  @InjectedFieldSignature("com.cyrenex.music.main.MainFragment.mMusicManager")
  public static void injectMusicManager(MainFragment instance, MusicServiceManager mMusicManager) {
    instance.mMusicManager = mMusicManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainFragment.mUserService")
  public static void injectFragmentUserService(MainFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainActivity.userApi")
  public static void injectUserClients(MainActivity instance, UserApi mUserClients) {
    instance.userApi = mUserClients;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainActivity.userManager")
  public static void injectActivityUserService(MainActivity instance, UserService mUserService) {
    instance.userManager = mUserService;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainActivity.imManager")
  public static void injectActivityMusicManager(MainActivity instance, MusicServiceManager mMusicManager) {
    instance.imManager = mMusicManager;
  }
}
