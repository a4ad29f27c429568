/*
 * Supplies SongApi to Dagger. Each get call returns a new SongRepository, but only when the
 * factory holds a non-null ClientsModule.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.client.SongRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider6Factory implements Factory<SongApi> {
  private final ClientsModule module;

  public ClientsProvider6Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public SongApi get() {
    if (module != null) {

    SongApi _provideSongApi = new SongRepository();
    // new never yields null, so checkNotNull always passes here.
    return Preconditions.checkNotNull(_provideSongApi, "Cannot return null from a non-@Nullable @Provides method");

    }
    else {
    // A null module ends in a NullPointerException from throw null.
    throw null;
  }
  }
}
