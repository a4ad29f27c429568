/*
 * Static field setters that a Dagger component can call to fill @Inject fields, each annotated
 * with the field it writes. injectMembers writes nothing, so these helpers are the only place this
 * class assigns values. Besides MusicAudioFloatingPlayService, the helpers write fields of
 * MusicStatisticService, MusicErrorService and PopTIMService. Those fields have no access
 * modifier, which is what lets these same-package setters reach them.
 */
package com.cyrenex.music.service;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MusicAudioFloatingPlayServiceMembersInjector implements MembersInjector<MusicAudioFloatingPlayService> {
  /**
   * Leaves the instance unchanged; fields get values only through the static helpers below.
   */
  @Override
  public void injectMembers(MusicAudioFloatingPlayService instance) {
    // Do nothing
  }

  /**
   * Each helper writes its parameter straight into the field named by its annotation, with no null
   * check, so calling it again replaces the earlier value.
   */
  @InjectedFieldSignature("com.cyrenex.music.service.MusicAudioFloatingPlayService.player")
  public static void injectMusicServiceManager(MusicAudioFloatingPlayService instance,
      MusicServiceManager mMusicServiceManager) {
    instance.player = mMusicServiceManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.MusicStatisticService.mAnchorClients")
  public static void injectAnchorClients(MusicStatisticService instance,
      RoamApi mAnchorClients) {
    instance.mAnchorClients = mAnchorClients;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.MusicErrorService.mMusicManager")
  public static void injectMusicManager(MusicErrorService instance,
      MusicServiceManager mMusicManager) {
    instance.mMusicManager = mMusicManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.MusicStatisticService.mMusicServiceManager")
  public static void injectStatisticServiceManager(MusicStatisticService instance,
      MusicServiceManager mMusicServiceManager) {
    instance.mMusicServiceManager = mMusicServiceManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.MusicErrorService.mSongClients")
  public static void injectSongClients(MusicErrorService instance,
      SongApi mSongClients) {
    instance.mSongClients = mSongClients;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.PopTIMService.mUserClient")
  public static void injectPopTimUserClient(PopTIMService instance,
      UserApi mUserClient) {
    instance.mUserClient = mUserClient;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.MusicStatisticService.mUserClients")
  public static void injectUserClients(MusicStatisticService instance,
      UserApi mUserClients) {
    instance.mUserClients = mUserClients;
  }

  @InjectedFieldSignature("com.cyrenex.music.service.PopTIMService.mUserService")
  public static void injectUserService(PopTIMService instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
