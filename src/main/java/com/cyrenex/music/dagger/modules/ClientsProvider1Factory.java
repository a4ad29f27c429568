/*
 * Supplies RoamApi to Dagger. Each get call builds a fresh AnchorClient, provided a ClientsModule
 * was passed in; without one, get fails.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.client.AnchorClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider1Factory implements Factory<RoamApi> {
  private final ClientsModule module;

  public ClientsProvider1Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public RoamApi get() {
    // The module is only checked for null; get never reads it otherwise.
    if (module != null) {

    RoamApi _provideLiveApi = new AnchorClient();
    return Preconditions.checkNotNull(_provideLiveApi, "Cannot return null from a non-@Nullable @Provides method");
      }
     else {
    // With a null module, throw null raises a NullPointerException.
    throw null;
  }
  }
}
