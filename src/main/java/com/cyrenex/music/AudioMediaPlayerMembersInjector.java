/*
 * Injector for AudioMediaPlayer that takes a UserApi from Dagger.INSTANCE.provideUserApi() and
 * assigns it to the userClients field through the static injectUserClients.
 */
package com.cyrenex.music;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class AudioMediaPlayerMembersInjector
    implements MembersInjector<AudioMediaPlayer> {
  public AudioMediaPlayerMembersInjector() {}

  @Override
  public void injectMembers(AudioMediaPlayer instance) {
    injectUserClients(instance, Dagger.INSTANCE.provideUserApi());
  }

  @InjectedFieldSignature("com.cyrenex.music.AudioMediaPlayer.mUserClients")
  public static void injectUserClients(AudioMediaPlayer instance, UserApi mUserClients) {
    // Plain field assignment, which needs this class to stay in AudioMediaPlayer's package because
    // the field is package-private.
    instance.userClients = mUserClients;
  }
}
