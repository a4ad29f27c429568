/*
 * Dagger member injector for MineSongsProvider whose static methods put Lazy providers into
 * songClients and userService. Each dependency is then built on its first get() call rather than
 * at injection.
 */
package com.cyrenex.music.store;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.service.UserService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MineSongsProviderInjector implements MembersInjector<MineSongsProvider> {
  @InjectedFieldSignature("com.cyrenex.music.store.MineSongsProviderService.mSongClients")
  public static void injectSongClients(MineSongsProvider instance,
      Lazy<SongApi> songClients) {
    instance.songClients = songClients;
  }

  @InjectedFieldSignature("com.cyrenex.music.store.MineSongsProviderService.mUserServiceLazy")
  public static void injectUserService(MineSongsProvider instance,
      Lazy<UserService> userService) {
    // Stores the Lazy wrapper itself, so a null wrapper would surface only on get().
    instance.userService = userService;
  }

  @Override
  public void injectMembers(MineSongsProvider instance) {
  }
}
