/*
 * Fills the two package-visible service fields of TextWithSongPreviewActivity through static
 * setters. Each setter is annotated with the full name of the field it writes. injectMembers, the
 * MembersInjector entry point, sets nothing itself.
 */
package com.cyrenex.music.preview;

import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class TextWithSongPreviewActivityInjector implements MembersInjector<TextWithSongPreviewActivity> {
  @InjectedFieldSignature(
      "com.cyrenex.music.preview.TextWithSongPreviewActivity.mMusicServiceManager"
  )
  public static void injectMusicServiceManager(TextWithSongPreviewActivity instance,
      MusicServiceManager mMusicServiceManager) {
    // Writes straight into the field, so that field must stay non-private and in this package.
    instance.mMusicServiceManager = mMusicServiceManager;
  }

  @InjectedFieldSignature("com.cyrenex.music.preview.TextWithSongPreviewActivity.mUserService")
  public static void injectUserService(TextWithSongPreviewActivity instance,
      UserService mUserService) {
    instance.mUserService = mUserService;
  }

  @Override
  public void injectMembers(TextWithSongPreviewActivity instance) {
  }
}
