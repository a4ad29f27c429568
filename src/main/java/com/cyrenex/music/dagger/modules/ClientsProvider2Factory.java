/*
 * Supplies AudioApi to Dagger. Each get call builds a new AudioClient, but only when the factory
 * holds a non-null ClientsModule.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.client.AudioClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider2Factory implements Factory<AudioApi> {
  private final ClientsModule module;

  public ClientsProvider2Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public AudioApi get() {
    if (module != null) {

    AudioApi _provideAudioApi = new AudioClient();
    // checkNotNull cannot fire here, because new never yields null.
    return Preconditions.checkNotNull(_provideAudioApi, "Cannot return null from a non-@Nullable @Provides method");

        }
    else {
    // A null module ends in a NullPointerException from throw null.
    throw null;
  }
  }
}
