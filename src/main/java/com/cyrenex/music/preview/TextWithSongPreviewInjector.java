/*
 * Dagger members injector for the text-with-song preview activity. Two static methods assign the
 * music service manager and the user service straight to the activity's fields. injectMembers has
 * an empty body, so these fields are set only when the static methods are called directly.
 */
package com.cyrenex.music.preview;

import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class TextWithSongPreviewInjector implements MembersInjector<TextWithSongPreviewActivity> {
  @InjectedFieldSignature("com.cyrenex.music.preview.TextWithSongPreviewActivity.mMusicServiceManager")
  public static void injectMusicServiceManager(TextWithSongPreviewActivity paramTextWithSongPreviewActivity, MusicServiceManager paramPlayerService) {
    paramTextWithSongPreviewActivity.mMusicServiceManager = paramPlayerService;
  }
  
  @InjectedFieldSignature("com.cyrenex.music.preview.TextWithSongPreviewActivity.mUserService")
  public static void injectUserService(TextWithSongPreviewActivity paramTextWithSongPreviewActivity, UserService paramUserService) {
    paramTextWithSongPreviewActivity.mUserService = paramUserService;
  }

  @Override
  public void injectMembers(TextWithSongPreviewActivity instance) {
  }
}
