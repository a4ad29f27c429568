/*
 * Assigns SongRepository's two Lazy fields, for SongApi and UserService, through static setters.
 * injectMembers assigns nothing, so only these setters fill them. Each Lazy is stored unresolved,
 * so its service is only obtained when fetchSongs calls get().
 */
package com.cyrenex.music.songs2;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.service.UserService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SongStoreInjector implements MembersInjector<SongRepository>{
  @InjectedFieldSignature("com.cyrenex.music.store.MineSongsProviderService.mSongClients")
  public static void injectSongService(SongRepository instance, Lazy<SongApi> songServiceLazy) {
    instance.songServiceLazy = songServiceLazy;
  }

  @InjectedFieldSignature("com.cyrenex.music.store.MineSongsProviderService.mUserServiceLazy")
  public static void injectUserService(SongRepository instance, Lazy<UserService> userServiceLazy) {
    instance.userServiceLazy = userServiceLazy;
  }

  @Override
  public void injectMembers(SongRepository instance) {
  }
}
