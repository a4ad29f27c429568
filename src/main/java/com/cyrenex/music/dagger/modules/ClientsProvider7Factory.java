/*
 * Supplies UserApi to Dagger. As long as a ClientsModule was supplied, each get call builds a
 * fresh UserRepository.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.client.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider7Factory implements Factory<UserApi> {
  private final ClientsModule module;

  public ClientsProvider7Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public UserApi get() {
    if (module != null) {

    UserApi _provideUserApi = new UserRepository();
    // The result of new is never null, so this check always passes.
    return Preconditions.checkNotNull(_provideUserApi, "Cannot return null from a non-@Nullable @Provides method");

    }
    else {
    // throw null raises a NullPointerException when no module was supplied.
    throw null;
  }
  }
}
