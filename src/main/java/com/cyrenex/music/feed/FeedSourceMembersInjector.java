/*
 * Provides static setters that place API clients and a UserService into fields of the feed
 * loaders, one field per method, each doing one plain assignment. Nothing here orders the calls or
 * checks arguments, so a null argument leaves the field null and a repeated call overwrites the
 * earlier value. Two targets take two setters each: HotCollectedPostsLoader (PostApi and UserApi)
 * and SentMailPostsLoader (PostApi and UserService). The only instance method, injectMembers, has
 * an empty body; AudioFollowedUsersSource gets its client from the static
 * injectAudioFollowedUsersAudioClients.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class FeedSourceMembersInjector implements MembersInjector<AudioFollowedUsersSource> {

    /**
     * InjectedFieldSignature strings are only annotation metadata; the parameter type and the body
     * decide what is written. Strings from here through injectConversationAnchorClients use the
     * feedsource package and m-prefixed field names, while those from
     * injectQuestionCategoryPostApi on match the feed package and the actual field names.
     */
    @InjectedFieldSignature("com.cyrenex.music.feedsource.AudioFollowedUsersSource.mAudioClients")
    public static void injectAudioFollowedUsersAudioClients(AudioFollowedUsersSource instance, AudioApi audioApi) {
        instance.audioClients = audioApi;
    }

    /**
     * Writes ConversationUsersLoader.roamApi; the different class and field named in the signature
     * string do not affect the assignment.
     */
    @InjectedFieldSignature("com.cyrenex.music.feedsource.ListenedFeedSource.mAnchorClients")
    public static void injectListenedFeedAnchorClients(ConversationUsersLoader instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    /**
     * Sets RecommendAnchorsFeedSource.anchorClients, the field its loadPage uses for
     * getRecommendAnchors.
     */
    @InjectedFieldSignature("com.cyrenex.music.feedsource.RecommendAnchorsFeedSource.mAnchorClients")
    public static void injectRecommendAnchorsAnchorClients(RecommendAnchorsFeedSource instance, RoamApi roamApi) {
        instance.anchorClients = roamApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.AudiosFeedSource.mAudioClients")
    public static void injectAudiosAudioClients(AudiosFeedSource instance, AudioApi audioApi) {
        instance.audioClients = audioApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.ChannelFeedSource.mChannelClient")
    public static void injectChannelChannelClient(ChannelFeedSource instance, ChannelApi channelApi) {
        // ChannelFeedSource.channelClient backs the getChannels call in its loadPage.
        instance.channelClient = channelApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.ChannelMessageFeedSource.mChannelClient")
    public static void injectChannelMessageChannelClient(ChannelMessageFeedSource instance, ChannelApi channelApi) {
        // Assigns the single client that every ChannelMessageFeedSource method, paging and
        // messaging alike, calls through.
        instance.channelClient = channelApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.CommentFeedSource.mPostsClient")
    public static void injectCommentPostsClient(CommentFeedSource instance, PostApi postApi) {
        // CommentFeedSource uses this one client for both its filtered and unfiltered branches.
        instance.postsClient = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.DiscoverFeedSource.mPostsClient")
    public static void injectDiscoverPostsClient(PublicPostsLoader instance, PostApi postApi) {
        // Like every Loader target here that takes a PostApi, the field written is postApi rather
        // than postsClient.
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.FollowedFeedSource.mPostsClient")
    public static void injectFollowedPostsClient(QuestionPostsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    /**
     * HotCollectedPostsLoader receives two clients; this sets only its PostApi, the next method sets
     * UserApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.feedsource.HotCollectedFeedSource.mPostsClient")
    public static void injectHotCollectedPostsClient(HotCollectedPostsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.PersonalAudioPostsSource.mPostsClient")
    public static void injectPersonalAudioPostsClient(UserAudioPostsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.PostFollowedFeedSource.mPostsClient")
    public static void injectPostFollowedPostsClient(PostFollowedUsersLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.QuestionUserAnswersFeedSource.mPostsClient")
    public static void injectQuestionUserAnswersPostsClient(QuestionUserAnswersFeedSource instance, PostApi postApi) {
        // Fills the client that QuestionUserAnswersFeedSource uses for getUserComments.
        instance.postsClient = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.StaredCommentFeedSource.mPostsClient")
    public static void injectStaredCommentPostsClient(StaredCommentFeedSource instance, PostApi postApi) {
        // Fills the client behind StaredCommentFeedSource's getStaredComments calls.
        instance.postsClient = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.UserFeedSource.mPostsClient")
    public static void injectUserPostsClient(UserFeedSource instance, PostApi postApi) {
        // Fills the client behind UserFeedSource's getUserPosts calls.
        instance.postsClient = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.BlockListFeedSource.mUserClients")
    public static void injectBlockListUserClients(BlockListFeedSource instance, UserApi userApi) {
        // BlockListFeedSource.userClients is package-private, which lets this same-package setter
        // assign it.
        instance.userClients = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.FansSource.mUserClients")
    public static void injectFansUserClients(FansLoader instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.FollowedUsersSource.mUserClients")
    public static void injectFollowedUsersUserClients(FollowedUsersLoader instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    /**
     * Second setter for HotCollectedPostsLoader; its PostApi is not set here and comes only from
     * injectHotCollectedPostsClient.
     */
    @InjectedFieldSignature("com.cyrenex.music.feedsource.HotCollectedFeedSource.mUserClients")
    public static void injectHotCollectedUserClients(HotCollectedPostsLoader instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.InviteCodeFeedSource.mUserClients")
    public static void injectInviteCodeUserClients(InviteCodeLoader instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feedsource.ConversationSelectableFeedSource.mAnchorClients")
    public static void injectConversationAnchorClients(ConversationalUserLoader instance, RoamApi roamApi) {
        instance.conversationApi = roamApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.QuestionCategoryLoader.postApi")
    public static void injectQuestionCategoryPostApi(QuestionCategoryLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.MailPostsLoader.postApi")
    public static void injectMailPostsPostApi(MailPostsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.MailGroupsLoader.postApi")
    public static void injectMailGroupsPostApi(MailGroupsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.SentMailPostsLoader.postApi")
    public static void injectSentMailPostsPostApi(SentMailPostsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    /**
     * Second setter for SentMailPostsLoader, supplying the UserService next to the PostApi from
     * injectSentMailPostsPostApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.feed.SentMailPostsLoader.userService")
    public static void injectSentMailPostsUserService(SentMailPostsLoader instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.SongFeedSource.songClients")
    public static void injectSongFeedSongClients(SongFeedSource instance, SongApi songApi) {
        // Writes the public songClients field that SongFeedSource.loadPage calls getSongs on.
        instance.songClients = songApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.CollectedSongsFeedSource.songClients")
    public static void injectCollectedSongsSongClients(CollectedSongsFeedSource instance, SongApi songApi) {
        // Writes the public songClients field that CollectedSongsFeedSource.loadPage calls
        // getSongsCollected on.
        instance.songClients = songApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.RecommendSubscriptionsLoader.userApi")
    public static void injectRecommendSubscriptionsUserApi(RecommendSubscriptionsLoader instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    /**
     * With an empty body, calling this on an AudioFollowedUsersSource assigns nothing, so
     * audioClients keeps whatever value it already had.
     */
    @Override
    public void injectMembers(AudioFollowedUsersSource instance) {
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.FavoriteQuestionsLoader.postApi")
    public static void injectFeedItemQuestionPostsClients(FavoriteQuestionsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.UserQuestionsLoader.postApi")
    public static void injectQuestionUserQuestionsClients(UserQuestionsLoader instance, PostApi postApi) {
        instance.postApi = postApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.feed.QuestionFeedSource.postsClient")
    public static void injectQuestionPostsClient(QuestionFeedSource instance, PostApi postApi) {
        // QuestionFeedSource.postsClient is public, so this setter or any other code can replace
        // it.
        instance.postsClient = postApi;
    }
}
