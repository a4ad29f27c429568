package com.cyrenex.music.detail.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger injector for DetailBinder.mMusicServiceManager. The provider is asked again on every
 * injectMembers call, so each injection may get a fresh or shared MusicServiceManager, as the provider
 * decides.
 */
public final class DetailBinder_MembersInjector implements MembersInjector<DetailBinder> {
  private final Provider<MusicServiceManager> musicServiceManagerProvider;

  public DetailBinder_MembersInjector(Provider<MusicServiceManager> musicServiceManagerProvider) {
    this.musicServiceManagerProvider = musicServiceManagerProvider;
  }

  @Override
  public void injectMembers(DetailBinder instance) {
    injectMusicServiceManager(instance, musicServiceManagerProvider.get());
  }

  @InjectedFieldSignature("com.cyrenex.music.detail.binder.DetailBinder.mMusicServiceManager")
  public static void injectMusicServiceManager(
      DetailBinder instance, MusicServiceManager musicPlayer) {
    // The static form lets other generated code inject this field directly without an injector
    // instance.
    instance.playerService = musicPlayer;
  }
}
