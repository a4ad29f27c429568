/*
 * Supplies UserService to Dagger by handing out the shared PreferenceUserService.INSTANCE, not a
 * new object. A PreferenceModule must be supplied for this to work.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceUserServiceFactory implements Factory<UserService> {
  private final PreferenceModule module;

  public PreferenceUserServiceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    if (module != null) {

    UserService _provideUserService = PreferenceUserService.INSTANCE;
    // If INSTANCE were null, checkNotNull would throw a NullPointerException with this message.
    return Preconditions.checkNotNull(_provideUserService, "Cannot return null from a non-@Nullable @Provides method");

    }
    else {
    // A null module makes throw null raise a NullPointerException.
    throw null;
  }
  }
}
