/*
 * Supplies ChannelApi to Dagger. As long as the factory was given a ClientsModule, each get call
 * returns a brand-new ChannelServiceImpl.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.client.ChannelServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider3Factory implements Factory<ChannelApi> {
  private final ClientsModule module;

  public ClientsProvider3Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public ChannelApi get() {
    if (module != null) {

    ChannelApi _provideChannelApi = new ChannelServiceImpl();
    // The result of new is never null, so this check always passes.
    return Preconditions.checkNotNull(_provideChannelApi, "Cannot return null from a non-@Nullable @Provides method");
        }
    else {
    // throw null raises a NullPointerException when no module was supplied.
    throw null;
  }
  }
}
