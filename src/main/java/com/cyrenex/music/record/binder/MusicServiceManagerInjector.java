/*
 * Holds five static setters, one for each binder class they name, and each stores the given
 * MusicServiceManager in that binder's field. The field written differs by class:
 * musicServiceManager on AudioBinder and AudioMailRecordBinder, musicPlayer on
 * AudioMusicRecordBinder, and mMusicServiceManager on AudioPostRecordBinder and AudiosBinder. The
 * setters are static, so callers pass the target instance explicitly.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MusicServiceManagerInjector implements MembersInjector<AudioBinder> {
  @InjectedFieldSignature("com.cyrenex.music.record.binder.AudioBinder.mMusicServiceManager")
  public static void injectAudioBinderMusicServiceManager(AudioBinder instance,
      MusicServiceManager mMusicServiceManager) {
    instance.musicServiceManager = mMusicServiceManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.record.binder.AudioMailRecordBinder.mMusicServiceManager")
  public static void injectAudioMailRecordBinderMusicServiceManager(AudioMailRecordBinder instance,
      MusicServiceManager musicPlayer) {
    instance.musicServiceManager = musicPlayer;
  }

  @InjectedFieldSignature("com.cyrenex.music.record.binder.AudioMusicRecordBinder.mMusicServiceManager")
  public static void injectAudioMusicRecordBinderMusicServiceManager(AudioMusicRecordBinder instance,
      MusicServiceManager musicPlayer) {
    instance.musicPlayer = musicPlayer;
  }

  @InjectedFieldSignature("com.cyrenex.music.record.binder.AudioPostRecordBinder.mMusicServiceManager")
  public static void injectAudioPostRecordBinderMusicServiceManager(AudioPostRecordBinder instance,
      MusicServiceManager musicPlayer) {
    instance.mMusicServiceManager = musicPlayer;
  }

  @InjectedFieldSignature("com.cyrenex.music.record.binder.AudiosBinder.mMusicServiceManager")
  public static void injectAudiosBinderMusicServiceManager(AudiosBinder instance,
      MusicServiceManager mMusicServiceManager) {
    instance.mMusicServiceManager = mMusicServiceManager;
  }

  @Override
  public void injectMembers(AudioBinder instance) {
  }
}
