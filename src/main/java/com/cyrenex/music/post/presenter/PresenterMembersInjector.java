/*
 * Writes dependencies into presenter fields. Each static method takes one presenter and one API
 * client or UserService, and assigns it to a package-visible field whose name varies by presenter.
 * Until the matching method runs, that field stays null. StarPicturesPresenter reads userService
 * right after its injection call, so its field must already be set by then.
 * QuestionReplyEditPresenter reads postsClient, userService and userClients only once submit runs.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Implements MembersInjector for DiscoverPresenter alone; every other presenter here is served by
 * the static methods below.
 */
public final class PresenterMembersInjector
// ========== DiscoverPresenter ==========
		implements MembersInjector<DiscoverPresenter> {

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.DiscoverPresenter.mPostsClient")
	public static void injectDiscoverPostsClient(DiscoverPresenter instance,
			PostApi postsClient) {
		// DiscoverPresenter keeps its PostApi in postApi. Other presenters hold the same PostApi
		// type under postService, questionService or postsClient, so check each target field
		// before renaming one.
		instance.postApi = postsClient;
	}

	// ========== MailEditPresenter ==========

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.MailEditPresenter.mPostsClient")
	public static void injectMailEditPostsClient(MailEditPresenter instance,
			PostApi postsClient) {
		instance.postService = postsClient;
	}

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.MailEditPresenter.mUserClients")
	public static void injectMailEditUserClients(MailEditPresenter instance,
			UserApi userClients) {
		// MailEditPresenter receives three dependencies: a PostApi in postService, a UserApi in
		// userApi and a UserService in accountService.
		instance.userApi = userClients;
	}

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.MailEditPresenter.mUserService")
	public static void injectMailEditUserService(MailEditPresenter instance,
			UserService userService) {
		// The UserService lands in accountService here, unlike the userService field used by the
		// other presenters in this file.
		instance.accountService = userService;
	}

	// ========== MineQuestionsPresenter ==========

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.MineQuestionsPresenter.mUserService")
	public static void injectMineQuestionsUserService(
			MineQuestionsPresenter instance,
			UserService userService) {
		// MineQuestionsPresenter receives only a UserService in this file.
		instance.userService = userService;
	}

	// ========== PostEditPresenter ==========

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.PostEditPresenter.mPostsClient")
	public static void injectPostEditPostsClient(PostEditPresenter instance,
			PostApi postsClient) {
		instance.postService = postsClient;
	}

	// ========== QuestionEditPresenter ==========

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.QuestionEditPresenter.mPostsClient")
	public static void injectQuestionEditPostsClient(
			QuestionEditPresenter instance,
			PostApi postsClient) {
		// QuestionEditPresenter holds its PostApi in questionService.
		instance.questionService = postsClient;
	}

	// ========== QuestionReplyEditPresenter ==========

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.QuestionReplyEditPresenter.mChannelClient")
	public static void injectQuestionReplyChannelClient(
			QuestionReplyEditPresenter instance,
			ChannelApi channelClient) {
		// QuestionReplyEditPresenter takes four dependencies, from this method through
		// injectQuestionReplyUserService.
		instance.channelClient = channelClient;
	}

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.QuestionReplyEditPresenter.mPostsClient")
	public static void injectQuestionReplyPostsClient(QuestionReplyEditPresenter instance, PostApi postsClient) {
		instance.postsClient = postsClient;
	}

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.QuestionReplyEditPresenter.mUserClients")
	public static void injectQuestionReplyUserClients(QuestionReplyEditPresenter instance, UserApi userClients) {
		instance.userClients = userClients;
	}

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.QuestionReplyEditPresenter.mUserService")
	public static void injectQuestionReplyUserService(QuestionReplyEditPresenter instance,
			UserService userService) {
		instance.userService = userService;
	}

	// ========== StarPicturesPresenter ==========

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.StarPicturesPresenter.mUserClients")
	public static void injectStarPicturesUserClients(
			StarPicturesPresenter instance,
			UserApi userClients) {
		// StarPicturesPresenter.load calls getStarPictures on this UserApi, while selectPicture
		// calls updateStarBackground on the UserService set next.
		instance.userClients = userClients;
	}

	@InjectedFieldSignature("com.cyrenex.music.post.presenter.StarPicturesPresenter.mUserService")
	public static void injectStarPicturesUserService(
			StarPicturesPresenter instance,
			UserService userService) {
		instance.userService = userService;
	}

  /**
   * Assigns nothing, so a DiscoverPresenter passed here keeps its postApi as it was;
   * injectDiscoverPostsClient is what sets that field.
   */
  @Override
  public void injectMembers(DiscoverPresenter instance) {
  }
}
