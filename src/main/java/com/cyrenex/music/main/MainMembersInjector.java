/*
 * Static helpers that each assign one dependency to one field of MainActivity or MainFragment. The
 * annotation on each records the field it fills. Callers choose which helpers to invoke, since no
 * method here calls another.
 */
package com.cyrenex.music.main;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MainMembersInjector implements MembersInjector<MainActivity> {
  @InjectedFieldSignature("com.cyrenex.music.main.MainActivity.userApi")
  public static void injectActivityUserClients(MainActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainFragment.mMusicManager")
  public static void injectFragmentMusicManager(MainFragment instance, MusicServiceManager musicManager) {
    instance.mMusicManager = musicManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainFragment.mUserClient")
  public static void injectFragmentUserClient(MainFragment instance, UserApi userClient) {
    instance.mUserClient = userClient;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainFragment.mUserService")
  public static void injectFragmentUserService(MainFragment instance, UserService userService) {
    instance.mUserService = userService;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainActivity.userManager")
  public static void injectActivityUserService(MainActivity instance, UserService userService) {
    // The UserService value is stored in MainActivity's userManager field.
    instance.userManager = userService;
  }

  @InjectedFieldSignature("com.cyrenex.music.main.MainActivity.imManager")
  public static void injectActivityMusicManager(MainActivity instance, MusicServiceManager musicManager) {
    // The MusicServiceManager value is stored in MainActivity's imManager field.
    instance.imManager = musicManager;
  }

  @Override
  public void injectMembers(MainActivity instance) {
  }
}
