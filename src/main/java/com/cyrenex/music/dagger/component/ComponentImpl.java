/*
 * Builds one cached instance of each API client per component and writes those clients into
 * presenters, fragments, loaders and feed sources on request. Seven clients come from
 * ClientsModule factories, and four more are built here with their own constructors. The Builder
 * supplies the module, the private constructor wraps each module factory in a DoubleCheck
 * provider, and every inject overload reads from these providers. A client is created by the first
 * request that needs it and reused by every later request in the same component. Callers pass
 * objects they have already constructed, and the fields are set in place.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.AppLifecycleHandler;
import com.cyrenex.music.AppLifecycleHandler_MembersInjector;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.AudioMediaPlayerMembersInjector;
import com.cyrenex.music.add.AddSongFragment;
import com.cyrenex.music.add.AddSongFragment_MembersInjector;
import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.api.BroadcastApi;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.api.SongAudiosRepository;
import com.cyrenex.music.clients.VipClients;
import com.cyrenex.music.invitecode.InviteCodeBackgroundsFragment;
import com.cyrenex.music.invitecode.InviteCodeFragmentsInjector;
import com.cyrenex.music.presenter.AnchorsPresenter;
import com.cyrenex.music.presenter.PresenterServiceInjector;
import com.cyrenex.music.presenter.SongsBroadcastPresenter;
import com.cyrenex.music.question.QuestionInboxFragment;
import com.cyrenex.music.question.QuestionInboxFragment_MembersInjector;
import com.cyrenex.music.record.presenter.SongAudiosPresenter;
import com.cyrenex.music.record.presenter.SongAudiosPresenter_MembersInjector;
import com.cyrenex.music.vip.VipClientImpl;
import com.cyrenex.music.vip.presenter.RenewalPresenter;
import com.cyrenex.music.vip.presenter.RenewalPresenter_MembersInjector;
import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.ClientsProvider2Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider3Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider4Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider1Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider5Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider6Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider7Factory;
import com.cyrenex.music.group.presenter.GroupDetailPresenter;
import com.cyrenex.music.group.presenter.GroupDetailPresenter_MembersInjector;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.helper.AnchorHolderMembersInjector;
import com.cyrenex.music.helper.UserRepository;
import com.cyrenex.music.post.DiscoverFeedsFragment;
import com.cyrenex.music.post.DiscoverFeedsFragment_MembersInjector;
import com.cyrenex.music.post.presenter.PostEditPresenter;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.FMRoomsPresenter;
import com.cyrenex.music.presenter.PresenterMembersInjector;
import com.cyrenex.music.presenter.SingersPresenter;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.profile.presenter.PostPicturesPresenter;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.publish.PublishFragment;
import com.cyrenex.music.publish.PublishFragment_MembersInjector;
import com.cyrenex.music.push.PushManager;
import com.cyrenex.music.push.ThirdPushTokenMgr_MembersInjector;
import com.cyrenex.music.question.presenter.QuestionDetailPresenter;
import com.cyrenex.music.question.presenter.QuestionDetailPresenterMembersInjector;
import com.cyrenex.music.record.presenter.AudioMusicRecordPresenter;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.record.presenter.RecordPresenterMembersInjector;
import com.cyrenex.music.report.presenter.ReportPresenter;
import com.cyrenex.music.report.presenter.ReportPresenterMembersInjector;
import com.cyrenex.music.roam.presenter.GroupsPresenter;
import com.cyrenex.music.roam.presenter.GroupsSquarePresenter;
import com.cyrenex.music.roam.presenter.RoamPresenter;
import com.cyrenex.music.roam.presenter.RoamPresenterMembersInjector;
import com.cyrenex.music.roam.presenter.RoomReceivedMessagesPresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;
import com.cyrenex.music.robot.presenter.RobotFriendTagsPresenter;
import com.cyrenex.music.robot.presenter.RobotPresenterInjector;
import com.cyrenex.music.robot.presenter.RobotSettingPresenter;
import com.cyrenex.music.feed.AudioFollowedUsersSource;
import com.cyrenex.music.feed.AudiosFeedSource;
import com.cyrenex.music.feed.BlockListFeedSource;
import com.cyrenex.music.feed.ChannelFeedSource;
import com.cyrenex.music.feed.ChannelMessageFeedSource;
import com.cyrenex.music.feed.CommentFeedSource;
import com.cyrenex.music.feed.ConversationUsersLoader;
import com.cyrenex.music.feed.ConversationalUserLoader;
import com.cyrenex.music.feed.FansLoader;
import com.cyrenex.music.feed.FavoriteQuestionsLoader;
import com.cyrenex.music.feed.FeedSourceMembersInjector;
import com.cyrenex.music.feed.FollowedUsersLoader;
import com.cyrenex.music.feed.InviteCodeLoader;
import com.cyrenex.music.feed.MailGroupsLoader;
import com.cyrenex.music.feed.MailPostsLoader;
import com.cyrenex.music.feed.PublicPostsLoader;
import com.cyrenex.music.feed.QuestionCategoryLoader;
import com.cyrenex.music.feed.QuestionFeedSource;
import com.cyrenex.music.feed.QuestionPostsLoader;
import com.cyrenex.music.feed.QuestionUserAnswersFeedSource;
import com.cyrenex.music.feed.RecommendAnchorsFeedSource;
import com.cyrenex.music.feed.RecommendSubscriptionsLoader;
import com.cyrenex.music.feed.RegionFeedSource;
import com.cyrenex.music.feed.HotCollectedPostsLoader;
import com.cyrenex.music.feed.SongFeedSource;
import com.cyrenex.music.feed.CollectedSongsFeedSource;
import com.cyrenex.music.feed.StaredCommentFeedSource;
import com.cyrenex.music.feed.UserAudioPostsLoader;
import com.cyrenex.music.feed.UserFeedSource;
import com.cyrenex.music.feed.UserQuestionsLoader;
import com.cyrenex.music.feed.PostFollowedUsersLoader;
import com.cyrenex.music.follow.MutualFollowersLoader;
import com.cyrenex.music.follow.MutualFollowersLoader_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements BaseComponent, which declares nothing, so the inject overloads and provideUserApi can
 * only be reached through a ComponentImpl reference. Builder.build() returns the interface type,
 * so a caller must cast its result to ComponentImpl to use them.
 */
public final class ComponentImpl implements BaseComponent {
  /**
   * Holds the SongApi. The song targets read it (AddSongFragment, PublishFragment,
   * SingersPresenter, SongPresenter, SongFeedSource, CollectedSongsFeedSource), and so does
   * AnchorPresenter. It is assigned only in the constructor.
   */
  private Provider<SongApi> sharedProvider;

  /**
   * Holds the RoamApi. Anchor and room targets read it, among them AnchorPresenter,
   * FMRoomsPresenter, GroupDetailPresenter, RoamPresenter, RoomReceivedMessagesPresenter and the
   * two conversation loaders.
   */
  private Provider<RoamApi> networkProvider;

  /**
   * Holds the UserApi and has twenty reads, more than any other provider here. The reads include
   * the Lazy given to AppLifecycleHandler and the value returned by provideUserApi, and all of
   * them resolve to one instance.
   */
  private Provider<UserApi> cacheProvider;

  /**
   * Holds the PostApi, which the post, question, comment and mail targets read.
   * HotCollectedPostsLoader takes it together with the UserApi.
   */
  private Provider<PostApi> storageProvider;

  /**
   * Holds the AudioApi. Only four targets read it: AudioFollowedUsersSource, AudiosFeedSource,
   * AudioPresenter and AudioMusicRecordPresenter.
   */
  private Provider<AudioApi> recordProvider;

  /**
   * Holds the ChannelApi, which the two channel feed sources and the three group presenters read.
   */
  private Provider<ChannelApi> groupProvider;

  /**
   * Holds the RobotApi, which only the three robot presenters read: chat record, friend tags and
   * settings.
   */
  private Provider<RobotApi> robotProvider;

  /**
   * Private, so instances come only from Builder.build(). All seven factories share the one
   * module. DoubleCheck.provider calls its factory at most once and caches the result under a
   * lock, so building the component creates no client. For example, the first cacheProvider.get()
   * builds the UserApi, and every later get() returns that same object.
   */
  private ComponentImpl(ClientsModule clientsModuleParam) {
    this.sharedProvider = DoubleCheck.provider(new ClientsProvider6Factory(clientsModuleParam));
    this.networkProvider = DoubleCheck.provider(new ClientsProvider1Factory(clientsModuleParam));
    this.cacheProvider = DoubleCheck.provider(new ClientsProvider7Factory(clientsModuleParam));
    this.storageProvider = DoubleCheck.provider(new ClientsProvider4Factory(clientsModuleParam));
    this.recordProvider = DoubleCheck.provider(new ClientsProvider2Factory(clientsModuleParam));
    this.groupProvider = DoubleCheck.provider(new ClientsProvider3Factory(clientsModuleParam));
    this.robotProvider = DoubleCheck.provider(new ClientsProvider5Factory(clientsModuleParam));
  }

  /**
   * Starts configuration. If clientsModule(...) is never called, build() falls back to a default
   * ClientsModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each private injector writes its clients into an already constructed instance through static
   * setters on a members-injector class, then returns that same instance. A get() inside one of
   * these may be the call that first creates its client.
   */
  private AddSongFragment injectAddSongFragment(AddSongFragment instance) {
    AddSongFragment_MembersInjector.injectSongClients(instance, sharedProvider.get());
    return instance;
  }

  /**
   * Sets the RoamApi and then the SongApi. The order only decides which client is created first
   * when neither has been requested yet.
   */
  private AnchorPresenter injectAnchorPresenter(AnchorPresenter instance) {
    PresenterMembersInjector.injectAnchorPresenterAnchorClients(instance, networkProvider.get());
    PresenterMembersInjector.injectAnchorPresenterSongClient(instance, sharedProvider.get());
    return instance;
  }

  /**
   * This AudioApi instance is the same one that AudiosFeedSource and the two audio record
   * presenters receive.
   */
  private AudioFollowedUsersSource injectAudioFollowedUsersSource(
      AudioFollowedUsersSource instance) {
    FeedSourceMembersInjector.injectAudioFollowedUsersAudioClients(instance, recordProvider.get());
    return instance;
  }

  /**
   * AudioMediaPlayer takes the UserApi, not the AudioApi.
   */
  private AudioMediaPlayer injectAudioMediaPlayer(AudioMediaPlayer instance) {
    AudioMediaPlayerMembersInjector.injectUserClients(instance, cacheProvider.get());
    return instance;
  }

  private AudioMusicRecordPresenter injectAudioMusicRecordPresenter(
      AudioMusicRecordPresenter instance) {
    RecordPresenterMembersInjector.injectMusicAudioClients(instance, recordProvider.get());
    return instance;
  }

  private AudioPresenter injectAudioPresenter(AudioPresenter instance) {
    RecordPresenterMembersInjector.injectAudioPresenterClients(instance, recordProvider.get());
    return instance;
  }

  private AudiosFeedSource injectAudiosFeedSource(AudiosFeedSource instance) {
    FeedSourceMembersInjector.injectAudiosAudioClients(instance, recordProvider.get());
    return instance;
  }

  private BlockListFeedSource injectBlockListFeedSource(BlockListFeedSource instance) {
    FeedSourceMembersInjector.injectBlockListUserClients(instance, cacheProvider.get());
    return instance;
  }

  /**
   * The PostApi written here is the instance shared with every other question and post loader.
   */
  private QuestionCategoryLoader injectQuestionCategoryLoader(QuestionCategoryLoader instance) {
    FeedSourceMembersInjector.injectQuestionCategoryPostApi(instance, storageProvider.get());
    return instance;
  }

  private ChannelFeedSource injectChannelFeedSource(ChannelFeedSource instance) {
    FeedSourceMembersInjector.injectChannelChannelClient(instance, groupProvider.get());
    return instance;
  }

  private ChannelMessageFeedSource injectChannelMessageFeedSource(
      ChannelMessageFeedSource instance) {
    FeedSourceMembersInjector.injectChannelMessageChannelClient(instance, groupProvider.get());
    return instance;
  }

  private CommentFeedSource injectCommentFeedSource(CommentFeedSource instance) {
    FeedSourceMembersInjector.injectCommentPostsClient(instance, storageProvider.get());
    return instance;
  }

  /**
   * ConversationalUserLoader and ConversationUsersLoader are distinct types that both take the
   * RoamApi through different setters. The other one is filled by injectConversationUsersLoader.
   */
  private ConversationalUserLoader injectConversationalUserLoader(ConversationalUserLoader instance) {
    FeedSourceMembersInjector.injectConversationAnchorClients(instance, networkProvider.get());
    return instance;
  }

  /**
   * Uses the setter named for followed posts. The value is still the shared PostApi.
   */
  private QuestionPostsLoader injectQuestionPostsLoader(QuestionPostsLoader instance) {
    FeedSourceMembersInjector.injectFollowedPostsClient(instance, storageProvider.get());
    return instance;
  }

  private QuestionUserAnswersFeedSource injectQuestionUserAnswersFeedSource(
      QuestionUserAnswersFeedSource instance) {
    FeedSourceMembersInjector.injectQuestionUserAnswersPostsClient(instance, storageProvider.get());
    return instance;
  }

  private DiscoverFeedsFragment injectDiscoverFeedsFragment(DiscoverFeedsFragment instance) {
    DiscoverFeedsFragment_MembersInjector.injectUserClients(instance, cacheProvider.get());
    return instance;
  }

  private PublicPostsLoader injectPublicPostsLoader(PublicPostsLoader instance) {
    FeedSourceMembersInjector.injectDiscoverPostsClient(instance, storageProvider.get());
    return instance;
  }

  /**
   * Takes the RoamApi and then the UserApi, which is the same pair and order RoamPresenter gets.
   * Both presenters therefore hold identical client instances.
   */
  private FMRoomsPresenter injectFMRoomsPresenter(FMRoomsPresenter instance) {
    PresenterMembersInjector.injectFMRoomsAnchorClients(instance, networkProvider.get());
    PresenterMembersInjector.injectFMRoomsUserClients(instance, cacheProvider.get());
    return instance;
  }

  private FansLoader injectFansLoader(FansLoader instance) {
    FeedSourceMembersInjector.injectFansUserClients(instance, cacheProvider.get());
    return instance;
  }

  private FavoriteQuestionsLoader injectFavoriteQuestionsLoader(FavoriteQuestionsLoader instance) {
    FeedSourceMembersInjector.injectFeedItemQuestionPostsClients(instance, storageProvider.get());
    return instance;
  }

  private FollowedUsersLoader injectFollowedUsersLoader(FollowedUsersLoader instance) {
    FeedSourceMembersInjector.injectFollowedUsersUserClients(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Sets the ChannelApi and then the RoamApi. GroupDetailPresenter is the only ChannelApi target
   * that also receives a second client.
   */
  private GroupDetailPresenter injectGroupDetailPresenter(GroupDetailPresenter instance) {
    GroupDetailPresenter_MembersInjector.injectChannelClient(instance, groupProvider.get());
    GroupDetailPresenter_MembersInjector.injectAnchorClients(instance, networkProvider.get());
    return instance;
  }

  private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {
    RoamPresenterMembersInjector.injectGroupsChannelClient(instance, groupProvider.get());
    return instance;
  }

  private GroupsSquarePresenter injectGroupsSquarePresenter(GroupsSquarePresenter instance) {
    RoamPresenterMembersInjector.injectGroupsSquareChannelClient(instance, groupProvider.get());
    return instance;
  }

  /**
   * One of five targets here that receive two clients; this one gets the PostApi and then the
   * UserApi.
   */
  private HotCollectedPostsLoader injectHotCollectedPostsLoader(HotCollectedPostsLoader instance) {
    FeedSourceMembersInjector.injectHotCollectedPostsClient(instance, storageProvider.get());
    FeedSourceMembersInjector.injectHotCollectedUserClients(instance, cacheProvider.get());
    return instance;
  }

  private InviteCodeLoader injectInviteCodeLoader(InviteCodeLoader instance) {
    FeedSourceMembersInjector.injectInviteCodeUserClients(instance, cacheProvider.get());
    return instance;
  }

  /**
   * The counterpart of injectConversationalUserLoader. It writes the RoamApi through the setter
   * named for a listened feed.
   */
  private ConversationUsersLoader injectConversationUsersLoader(ConversationUsersLoader instance) {
    FeedSourceMembersInjector.injectListenedFeedAnchorClients(instance, networkProvider.get());
    return instance;
  }

  private MailPostsLoader injectMailPostsLoader(MailPostsLoader instance) {
    FeedSourceMembersInjector.injectMailPostsPostApi(instance, storageProvider.get());
    return instance;
  }

  private MailGroupsLoader injectMailGroupsLoader(MailGroupsLoader instance) {
    FeedSourceMembersInjector.injectMailGroupsPostApi(instance, storageProvider.get());
    return instance;
  }

  private UserAudioPostsLoader injectUserAudioPostsLoader(UserAudioPostsLoader instance) {
    FeedSourceMembersInjector.injectPersonalAudioPostsClient(instance, storageProvider.get());
    return instance;
  }

  private UserQuestionsLoader injectUserQuestionsLoader(UserQuestionsLoader instance) {
    FeedSourceMembersInjector.injectQuestionUserQuestionsClients(instance, storageProvider.get());
    return instance;
  }

  private PostEditPresenter injectPostEditPresenter(PostEditPresenter instance) {
    // The class name must be fully qualified because a PresenterMembersInjector with the same
    // simple name is imported from another package. This one comes from the post presenter
    // package.
    com.cyrenex.music.post.presenter.PresenterMembersInjector.injectPostEditPostsClient(instance, storageProvider.get());
    return instance;
  }

  private PostFollowedUsersLoader injectPostFollowedUsersLoader(PostFollowedUsersLoader instance) {
    FeedSourceMembersInjector.injectPostFollowedPostsClient(instance, storageProvider.get());
    return instance;
  }

  private PostPicturesPresenter injectPostPicturesPresenter(PostPicturesPresenter instance) {
    // Again a fully qualified injector, this time from the profile presenter package. It writes
    // the UserApi.
    com.cyrenex.music.profile.presenter.PresenterMembersInjector.injectPostPicturesClients(instance, cacheProvider.get());
    return instance;
  }

  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    com.cyrenex.music.profile.presenter.PresenterMembersInjector.injectProfileClients(instance, cacheProvider.get());
    return instance;
  }

  private PublishFragment injectPublishFragment(PublishFragment instance) {
    PublishFragment_MembersInjector.injectSongClients(instance, sharedProvider.get());
    return instance;
  }

  /**
   * QiniuUploader is filled through the AnchorHolder injector class and receives the UserApi.
   */
  private QiniuUploader injectQiniuUploader(QiniuUploader instance) {
    AnchorHolderMembersInjector.injectQiNiuUserClients(instance, cacheProvider.get());
    return instance;
  }

  private QuestionDetailPresenter injectQuestionDetailPresenter(QuestionDetailPresenter instance) {
    QuestionDetailPresenterMembersInjector.injectPostsClient(instance, storageProvider.get());
    return instance;
  }

  private QuestionEditPresenter injectQuestionEditPresenter(QuestionEditPresenter instance) {
    com.cyrenex.music.post.presenter.PresenterMembersInjector.injectQuestionEditPostsClient(instance, storageProvider.get());
    return instance;
  }

  private QuestionFeedSource injectQuestionFeedSource(QuestionFeedSource instance) {
    FeedSourceMembersInjector.injectQuestionPostsClient(instance, storageProvider.get());
    return instance;
  }

  private RecommendAnchorsFeedSource injectRecommendAnchorsFeedSource(
      RecommendAnchorsFeedSource instance) {
    FeedSourceMembersInjector.injectRecommendAnchorsAnchorClients(instance, networkProvider.get());
    return instance;
  }

  private RecommendSubscriptionsLoader injectRecommendSubscriptionsLoader(
      RecommendSubscriptionsLoader instance) {
    FeedSourceMembersInjector.injectRecommendSubscriptionsUserApi(instance, cacheProvider.get());
    return instance;
  }

  private ReportPresenter injectReportPresenter(ReportPresenter instance) {
    ReportPresenterMembersInjector.injectUserClients(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Sets the RoamApi and then the UserApi, the same pair and order as FMRoomsPresenter.
   */
  private RoamPresenter injectRoamPresenter(RoamPresenter instance) {
    RoamPresenterMembersInjector.injectRoamAnchorClients(instance, networkProvider.get());
    RoamPresenterMembersInjector.injectRoamUserClients(instance, cacheProvider.get());
    return instance;
  }

  private RobotChatRecordPresenter injectRobotChatRecordPresenter(
      RobotChatRecordPresenter instance) {
    // Each of the three robot presenters receives the same RobotApi through its own setter.
    RobotPresenterInjector.injectChatRecordRobotClient(instance, robotProvider.get());
    return instance;
  }

  private RobotFriendTagsPresenter injectRobotFriendTagsPresenter(
      RobotFriendTagsPresenter instance) {
    RobotPresenterInjector.injectFriendTagsRobotClient(instance, robotProvider.get());
    return instance;
  }

  private RobotSettingPresenter injectRobotSettingPresenter(RobotSettingPresenter instance) {
    RobotPresenterInjector.injectSettingRobotClient(instance, robotProvider.get());
    return instance;
  }

  private RoomReceivedMessagesPresenter injectRoomReceivedMessagesPresenter(
      RoomReceivedMessagesPresenter instance) {
    RoamPresenterMembersInjector.injectRoomReceivedMessagesAnchorClients(instance, networkProvider.get());
    return instance;
  }

  private SingersPresenter injectSingersPresenter(SingersPresenter instance) {
    PresenterMembersInjector.injectSingersSongClients(instance, sharedProvider.get());
    return instance;
  }

  private SongFeedSource injectSongFeedSource(SongFeedSource instance) {
    FeedSourceMembersInjector.injectSongFeedSongClients(instance, sharedProvider.get());
    return instance;
  }

  private SongPresenter injectSongPresenter(SongPresenter instance) {
    PresenterMembersInjector.injectSongSongClients(instance, sharedProvider.get());
    return instance;
  }

  private CollectedSongsFeedSource injectCollectedSongsFeedSource(CollectedSongsFeedSource instance) {
    FeedSourceMembersInjector.injectCollectedSongsSongClients(instance, sharedProvider.get());
    return instance;
  }

  private StaredCommentFeedSource injectStaredCommentFeedSource(StaredCommentFeedSource instance) {
    FeedSourceMembersInjector.injectStaredCommentPostsClient(instance, storageProvider.get());
    return instance;
  }

  private PushManager injectPushManager(PushManager instance) {
    // PushManager is filled through the ThirdPushTokenMgr injector class with the UserApi.
    ThirdPushTokenMgr_MembersInjector.injectMUserClients(instance, cacheProvider.get());
    return instance;
  }

  private UserFeedSource injectUserFeedSource(UserFeedSource instance) {
    // UserFeedSource takes the PostApi, not the UserApi.
    FeedSourceMembersInjector.injectUserPostsClient(instance, storageProvider.get());
    return instance;
  }

  /**
   * UserRepository is filled through the AnchorHolder injector class; only UserApi is set.
   */
  private UserRepository injectUserRepository(UserRepository instance) {
    AnchorHolderMembersInjector.injectUserGetterUserClients(instance, cacheProvider.get());
    return instance;
  }

  /**
   * The public overloads start here, and most of them forward to a private injector and discard
   * its returned instance. Java picks an overload by the argument's static type, so an object
   * passed under a parent type gets only that parent's fields set.
   */
  public void inject(GroupsPresenter object) {
    injectGroupsPresenter(object);
  }

  public void inject(GroupDetailPresenter object) {
    injectGroupDetailPresenter(object);
  }

  public void inject(GroupsSquarePresenter object) {
    injectGroupsSquarePresenter(object);
  }

  public void inject(AddSongFragment object) {
    injectAddSongFragment(object);
  }

  public void inject(PublishFragment object) {
    injectPublishFragment(object);
  }

  public void inject(ConversationUsersLoader object) {
    injectConversationUsersLoader(object);
  }

  public void inject(QiniuUploader object) {
    injectQiniuUploader(object);
  }

  public void inject(FavoriteQuestionsLoader object) {
    injectFavoriteQuestionsLoader(object);
  }

  public void inject(UserFeedSource object) {
    injectUserFeedSource(object);
  }

  public void inject(CommentFeedSource object) {
    injectCommentFeedSource(object);
  }

  public void inject(PostEditPresenter object) {
    injectPostEditPresenter(object);
  }

  public void inject(FollowedUsersLoader object) {
    injectFollowedUsersLoader(object);
  }

  public void inject(FansLoader object) {
    injectFansLoader(object);
  }

  public void inject(SongFeedSource object) {
    injectSongFeedSource(object);
  }

  public void inject(SongPresenter object) {
    injectSongPresenter(object);
  }

  public void inject(QuestionUserAnswersFeedSource object) {
    injectQuestionUserAnswersFeedSource(object);
  }

  public void inject(PostFollowedUsersLoader object) {
    injectPostFollowedUsersLoader(object);
  }

  /**
   * The object passed in is modified; the repository returned by injectUserRepository is not
   * handed back.
   */
  public void inject(UserRepository object) {
    injectUserRepository(object);
  }

  public void inject(AudioFollowedUsersSource object) {
    injectAudioFollowedUsersSource(object);
  }

  public void inject(AudioPresenter object) {
    injectAudioPresenter(object);
  }

  public void inject(QuestionDetailPresenter object) {
    injectQuestionDetailPresenter(object);
  }

  public void inject(BlockListFeedSource object) {
    injectBlockListFeedSource(object);
  }

  public void inject(ProfilePresenter object) {
    injectProfilePresenter(object);
  }

  public void inject(InviteCodeLoader object) {
    injectInviteCodeLoader(object);
  }

  public void inject(RegionFeedSource object) {
    // Assigns the userClient field directly, without a members-injector. RegionFeedSource sits in
    // another package, so this compiles only while that field stays public.
    object.userClient = cacheProvider.get();
  }

  public void inject(MutualFollowersLoader object) {
    // Calls the injector inline with no private helper. The effect matches the other overloads:
    // the shared UserApi is written into the loader.
    MutualFollowersLoader_MembersInjector.injectUserApi(object, cacheProvider.get());
  }

  public void inject(ChannelMessageFeedSource object) {
    injectChannelMessageFeedSource(object);
  }

  public void inject(ChannelFeedSource object) {
    injectChannelFeedSource(object);
  }

  public void inject(ReportPresenter object) {
    injectReportPresenter(object);
  }

  public void inject(AudiosFeedSource object) {
    injectAudiosFeedSource(object);
  }

  public void inject(QuestionCategoryLoader object) {
    injectQuestionCategoryLoader(object);
  }

  public void inject(UserQuestionsLoader object) {
    injectUserQuestionsLoader(object);
  }

  public void inject(AudioMediaPlayer object) {
    injectAudioMediaPlayer(object);
  }

  public void inject(QuestionPostsLoader object) {
    injectQuestionPostsLoader(object);
  }

  public void inject(PushManager object) {
    injectPushManager(object);
  }

  public void inject(SingersPresenter object) {
    injectSingersPresenter(object);
  }

  public void inject(QuestionFeedSource object) {
    injectQuestionFeedSource(object);
  }

  public void inject(StaredCommentFeedSource object) {
    injectStaredCommentFeedSource(object);
  }

  public void inject(RecommendAnchorsFeedSource object) {
    injectRecommendAnchorsFeedSource(object);
  }

  public void inject(PostPicturesPresenter object) {
    injectPostPicturesPresenter(object);
  }

  public void inject(AudioMusicRecordPresenter object) {
    injectAudioMusicRecordPresenter(object);
  }

  public void inject(RoamPresenter object) {
    injectRoamPresenter(object);
  }

  public void inject(RoomReceivedMessagesPresenter object) {
    injectRoomReceivedMessagesPresenter(object);
  }

  public void inject(PublicPostsLoader object) {
    injectPublicPostsLoader(object);
  }

  public void inject(QuestionEditPresenter object) {
    injectQuestionEditPresenter(object);
  }

  public void inject(HotCollectedPostsLoader object) {
    injectHotCollectedPostsLoader(object);
  }

  public void inject(UserAudioPostsLoader object) {
    injectUserAudioPostsLoader(object);
  }

  public void inject(FMRoomsPresenter object) {
    injectFMRoomsPresenter(object);
  }

  public void inject(ConversationalUserLoader object) {
    injectConversationalUserLoader(object);
  }

  public void inject(DiscoverFeedsFragment object) {
    injectDiscoverFeedsFragment(object);
  }

  public void inject(RecommendSubscriptionsLoader object) {
    injectRecommendSubscriptionsLoader(object);
  }

  public void inject(MailGroupsLoader object) {
    injectMailGroupsLoader(object);
  }

  public void inject(MailPostsLoader object) {
    injectMailPostsLoader(object);
  }

  public void inject(RobotFriendTagsPresenter object) {
    injectRobotFriendTagsPresenter(object);
  }

  public void inject(RobotChatRecordPresenter object) {
    injectRobotChatRecordPresenter(object);
  }

  public void inject(RobotSettingPresenter object) {
    injectRobotSettingPresenter(object);
  }

  public void inject(AnchorPresenter object) {
    injectAnchorPresenter(object);
  }

  public void inject(CollectedSongsFeedSource object) {
    injectCollectedSongsFeedSource(object);
  }

  public void inject(AppLifecycleHandler object) {
    // Passes a Lazy instead of the client. DoubleCheck.lazy over this cached provider delays
    // creating the UserApi until the handler first calls get(), and that call yields the same
    // instance every other target receives.
    AppLifecycleHandler_MembersInjector.injectMUserClients(object, DoubleCheck.lazy(cacheProvider));
  }

  /**
   * The invite-code client, the broadcast client, the song-audio repository and the VIP client have
   * no module binding. Each is built on first use and then shared, like the clients above.
   */
  private final Provider<FragmentInjector> inviteCodeClientProvider =
      DoubleCheck.provider(new Provider<FragmentInjector>() {
        @Override
        public FragmentInjector get() {
          // Builds a FragmentInjector with its no-argument constructor. Because DoubleCheck runs
          // this once, the four targets below that read the provider share one instance:
          // AnchorsPresenter, the two invite-code fragments and QuestionInboxFragment.
          return new FragmentInjector();
        }
      });

  /**
   * Instance field initializers run during construction, before the constructor body, so these
   * providers exist even though they are declared after the methods. Like the module-backed ones,
   * they create nothing until first requested.
   */
  private final Provider<BroadcastApi> broadcastProvider =
      DoubleCheck.provider(new Provider<BroadcastApi>() {
        @Override
        public BroadcastApi get() {
          // Only SongsBroadcastPresenter reads this provider.
          return new BroadcastApi();
        }
      });

  private final Provider<SongAudiosRepository> songAudiosProvider =
      DoubleCheck.provider(new Provider<SongAudiosRepository>() {
        @Override
        public SongAudiosRepository get() {
          // Only SongAudiosPresenter reads this provider.
          return new SongAudiosRepository();
        }
      });

  /**
   * Declared as VipClients but built as VipClientImpl, so RenewalPresenter sees only the interface
   * type.
   */
  private final Provider<VipClients> vipProvider =
      DoubleCheck.provider(new Provider<VipClients>() {
        @Override
        public VipClients get() {
          return new VipClientImpl();
        }
      });

  public void inject(AnchorsPresenter object) {
    // The setter is named for a player, but the value is the shared FragmentInjector that the
    // invite-code fragments and QuestionInboxFragment also get.
    PresenterServiceInjector.injectAnchorsPlayer(object, inviteCodeClientProvider.get());
  }

  public void inject(InviteCodeBackgroundsFragment object) {
    InviteCodeFragmentsInjector.injectBackgroundsPresenter(object, inviteCodeClientProvider.get());
  }

  /**
   * This type is named in full because it is not imported. It receives the same FragmentInjector
   * as InviteCodeBackgroundsFragment.
   */
  public void inject(com.cyrenex.music.invitecode.InviteCodeEditFragment object) {
    InviteCodeFragmentsInjector.injectEditPresenter(object, inviteCodeClientProvider.get());
  }

  public void inject(QuestionInboxFragment object) {
    // QuestionInboxFragment receives the shared FragmentInjector through a setter named for a
    // component.
    QuestionInboxFragment_MembersInjector.injectComponent(object, inviteCodeClientProvider.get());
  }

  public void inject(SongsBroadcastPresenter object) {
    // The presenter gets the cached BroadcastApi, which is created here if nothing has requested
    // it yet.
    PresenterServiceInjector.injectSongsBroadcastApi(object, broadcastProvider.get());
  }

  public void inject(SongAudiosPresenter object) {
    SongAudiosPresenter_MembersInjector.injectRepository(object, songAudiosProvider.get());
  }

  public void inject(RenewalPresenter object) {
    // The first RenewalPresenter injected creates the VipClientImpl, and later presenters reuse
    // it.
    RenewalPresenter_MembersInjector.injectMVipClients(object, vipProvider.get());
  }

  /**
   * The shared UserApi itself, for injectors that pull it instead of being handed it.
   */
  public UserApi provideUserApi() {
    // Returns the cached instance, so a caller of this method and any injected target hold the
    // same UserApi. If nothing has requested it yet, this call creates it.
    return cacheProvider.get();
  }

  /**
   * Collects the optional module before the component exists. Calling build() twice gives two
   * components, each with its own providers that call the module's factories separately.
   */
  public static final class Builder {
    private ClientsModule clientsModule;

    /**
     * Private, so builders come only from ComponentImpl.builder().
     */
    private Builder() {
    }

    public Builder clientsModule(ClientsModule clientsModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
      // here rather than during a later injection.
      this.clientsModule = Preconditions.checkNotNull(clientsModule);
      return this;
    }

    public BaseComponent build() {
      if (clientsModule == null) {
        // The fallback module is stored in the builder, so a second build() reuses this same
        // module instead of creating another.
        this.clientsModule = new ClientsModule();
      }
      return new ComponentImpl(clientsModule);
    }
  }
}
