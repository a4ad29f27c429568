/*
 * Supplies MusicServiceManager to Dagger by returning MusicServiceManager.getInstance, as long as
 * a ServiceModule was passed in.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<MusicServiceManager> {
  private final ServiceModule module;

  public ServiceProviderFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public MusicServiceManager get() {
    if (module != null) {

    MusicServiceManager _provideProvider = MusicServiceManager.getInstance();
    // A null from getInstance makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(_provideProvider, "Cannot return null from a non-@Nullable @Provides method");

    }
    else {
    // throw null raises a NullPointerException for a missing module.
    throw null;
  }
  }
}
