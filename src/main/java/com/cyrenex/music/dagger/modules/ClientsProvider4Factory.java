/*
 * Supplies PostApi to Dagger. Each get call builds a new PostsServiceImpl, but only when a
 * non-null ClientsModule was passed to the constructor.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.client.PostsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider4Factory implements Factory<PostApi> {
  private final ClientsModule module;

  public ClientsProvider4Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public PostApi get() {
      if (module != null) {

    PostApi _providePostApi = new PostsServiceImpl();
    // checkNotNull always passes here, since new never yields null.
    return Preconditions.checkNotNull(_providePostApi, "Cannot return null from a non-@Nullable @Provides method");
        }
    else {
    // A null module makes throw null raise a NullPointerException.
    throw null;
  }
  }
}
