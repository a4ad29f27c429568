/*
 * Sets QuestionDetailPresenter's mPostsClient from a Provider. injectMembers asks the provider for
 * a PostApi on every call, and the static injectPostsClient writes the field directly, which works
 * because the field is package-private and this class is in the same package.
 */
package com.cyrenex.music.question.presenter;

import com.cyrenex.music.api.PostApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuestionDetailPresenterMembersInjector implements MembersInjector<QuestionDetailPresenter> {
  private final Provider<PostApi> postsClientProvider;

  public QuestionDetailPresenterMembersInjector(Provider<PostApi> postsClientProvider) {
    this.postsClientProvider = postsClientProvider;
  }

  @Override
  public void injectMembers(QuestionDetailPresenter instance) {
    injectPostsClient(instance, postsClientProvider.get());
  }

  @InjectedFieldSignature("com.cyrenex.music.question.presenter.QuestionDetailPresenter.mPostsClient")
  public static void injectPostsClient(QuestionDetailPresenter instance, PostApi mPostsClient) {
    instance.mPostsClient = mPostsClient;
  }
}
