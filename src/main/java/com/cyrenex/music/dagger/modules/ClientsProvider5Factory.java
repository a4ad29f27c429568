/*
 * Supplies RobotApi to Dagger by returning whatever RobotServiceImpl.getInstance gives, as long as
 * a ClientsModule was supplied.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.client.RobotServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientsProvider5Factory implements Factory<RobotApi> {
  private final ClientsModule module;

  public ClientsProvider5Factory(ClientsModule module) {
    this.module = module;
  }

  @Override
  public RobotApi get() {
    if (module != null) {

    RobotApi _provideRobotApi = RobotServiceImpl.getInstance();
    // Unlike the new-based factories, this check can fire: a null from getInstance throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(_provideRobotApi, "Cannot return null from a non-@Nullable @Provides method");

    }
    else {
    // throw null raises a NullPointerException for a missing module.
    throw null;
  }
  }
}
