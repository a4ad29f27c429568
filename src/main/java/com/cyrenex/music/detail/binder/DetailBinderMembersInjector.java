/*
 * Dagger members injector for DetailBinder; the static method stores a MusicServiceManager in the
 * binder's playerService field.
 */
package com.cyrenex.music.detail.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class DetailBinderMembersInjector implements MembersInjector<DetailBinder> {
  /**
   * Writes the package-visible field directly, so this class must stay in DetailBinder's package.
   */
  @InjectedFieldSignature("com.cyrenex.music.detail.binder.DetailBinder.mMusicServiceManager")
  public static void injectMusicServiceManager(DetailBinder instance,
      MusicServiceManager mMusicServiceManager) {
    instance.playerService = mMusicServiceManager;
  }

  @Override
  public void injectMembers(DetailBinder instance) {
  }
}
