package com.cyrenex.music.edit;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Static setters write EditFragment's injected fields directly. Those fields must stay non-private
 * in this package, and each signature string must name its field exactly.
 */
public final class EditFragmentMembersInjector implements MembersInjector<EditFragment> {
  @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.mUserService")
  public static void injectUserService(EditFragment instance, UserService userService) {
    instance.mUserService = userService;
  }

  @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.mPostsClient")
  public static void injectPostsClient(EditFragment instance, PostApi postsClient) {
    instance.mPostsClient = postsClient;
  }

  @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.mUserClients")
  public static void injectUserClients(EditFragment instance, UserApi userClients) {
    instance.mUserClients = userClients;
  }

  @Override
  public void injectMembers(EditFragment instance) {
  }
}
