/*
 * Assigns a UserService, a PostApi and a UserApi into the matching fields of an EditFragment, one
 * static setter per field; each writes its argument straight into the fragment with no checks, so
 * passing null leaves that field null.
 */
package com.cyrenex.music.edit;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class EditFragmentMembersInjector implements MembersInjector<EditFragment> {
  /**
   * The annotation names the fully qualified field this setter writes, and each setter below
   * carries the same kind of tag for its own field.
   */
  @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.userService")
  public static void injectUserService(EditFragment instance, UserService userService) {
    instance.userService = userService;
  }

  @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.postsClient")
  public static void injectPostsClient(EditFragment instance, PostApi postsClient) {
    instance.postsClient = postsClient;
  }

  @InjectedFieldSignature("com.cyrenex.music.edit.EditFragment.userClients")
  public static void injectUserClients(EditFragment instance, UserApi userClients) {
    instance.userClients = userClients;
  }

  @Override
  public void injectMembers(EditFragment instance) {
  }
}
