/*
 * Builds one set of dependency-injection components from three shared module instances and sends
 * each injectable class to the component that fills it. The single enum constant builds seven
 * components in its constructor. Each uses a different mix of ClientsModule, PreferenceModule and
 * ServiceModule, and is kept in a package-private field. Most inject methods cast one field back
 * to the concrete class the constructor stored there and pass the target to that component; two
 * only check that a field is set. The inject overloads and injectMembers either forward to a typed
 * method or cast a field themselves. provideUserApi reads one binding from the client-only
 * component directly.
 */
package com.cyrenex.music.dagger;

import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.invitecode.InviteCodeBackgroundsFragment;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;
import com.cyrenex.music.post.presenter.PostReplyPresenter;
import com.cyrenex.music.presenter.AnchorsPresenter;
import com.cyrenex.music.presenter.AudioPostsPresenter;
import com.cyrenex.music.presenter.BroadcastSongsPresenter;
import com.cyrenex.music.presenter.SongsBroadcastPresenter;
import com.cyrenex.music.question.QuestionInboxFragment;
import com.cyrenex.music.record.binder.SongAudiosBinder;
import com.cyrenex.music.record.presenter.SongAudiosPresenter;
import com.cyrenex.music.roam.FMFragment;
import com.cyrenex.music.roam.RecommendAnchorFragment;
import com.cyrenex.music.roam.RecommendAnchorsFMFragment;
import com.cyrenex.music.store.MineSongsProvider;
import com.cyrenex.music.vip.presenter.RenewalPresenter;
import com.cyrenex.music.add.AddSongFragment;
import com.cyrenex.music.binder.AnchorPlayerBinder;
import com.cyrenex.music.binder.AnchorPlayingStatusBinder;
import com.cyrenex.music.binder.FMAnchorBinder;
import com.cyrenex.music.binder.MineSongBinder;
import com.cyrenex.music.binder.MineSongMenuBinder;
import com.cyrenex.music.binder.PlayTogetherPlayerBinder;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.binder.RoamSongLikeBinder;
import com.cyrenex.music.binder.SongPlayBinder;
import com.cyrenex.music.binder.SongProgressBinder;
import com.cyrenex.music.channel.MineChannelFragment;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.dagger.component.AppComponent;
import com.cyrenex.music.dagger.component.AppComponentImpl;
import com.cyrenex.music.dagger.component.BaseComponent;
import com.cyrenex.music.dagger.component.ChatComponent;
import com.cyrenex.music.dagger.component.ChatComponentImpl;
import com.cyrenex.music.dagger.component.ComponentImpl;
import com.cyrenex.music.dagger.component.DaggerAppComponent;
import com.cyrenex.music.dagger.component.DaggerBinderComponent;
import com.cyrenex.music.dagger.component.DaggerServiceComponent;
import com.cyrenex.music.dagger.component.FullComponent;
import com.cyrenex.music.dagger.component.ImServiceComponent;
import com.cyrenex.music.dagger.component.RoamComponent;
import com.cyrenex.music.dagger.component.RoamComponentImpl;
import com.cyrenex.music.dagger.component.ServiceClientComponent;
import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.ServiceModule;
import com.cyrenex.music.detail.binder.DetailBinder;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.edit.EditFragment;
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
import com.cyrenex.music.feed.FollowedUsersLoader;
import com.cyrenex.music.feed.InviteCodeLoader;
import com.cyrenex.music.feed.MailGroupsLoader;
import com.cyrenex.music.feed.MailPostsLoader;
import com.cyrenex.music.feed.PublicPostsLoader;
import com.cyrenex.music.feed.QuestionCategoryLoader;
import com.cyrenex.music.feed.QuestionFeedSource;
import com.cyrenex.music.feed.QuestionUserAnswersFeedSource;
import com.cyrenex.music.feed.QuestionPostsLoader;
import com.cyrenex.music.feed.RecommendAnchorsFeedSource;
import com.cyrenex.music.feed.RegionFeedSource;
import com.cyrenex.music.feed.HotCollectedPostsLoader;
import com.cyrenex.music.feed.SentMailPostsLoader;
import com.cyrenex.music.feed.SongFeedSource;
import com.cyrenex.music.feed.CollectedSongsFeedSource;
import com.cyrenex.music.feed.StaredCommentFeedSource;
import com.cyrenex.music.feed.UserAudioPostsLoader;
import com.cyrenex.music.feed.UserFeedSource;
import com.cyrenex.music.feed.UserQuestionsLoader;
import com.cyrenex.music.feed.PostFollowedUsersLoader;
import com.cyrenex.music.group.binder.GroupDetailPlayingStatusBinder;
import com.cyrenex.music.group.presenter.GroupDetailPresenter;
import com.cyrenex.music.chat.UserListLoader;
import com.cyrenex.music.login.fragment.NicknameEditFragment;
import com.cyrenex.music.login.fragment.SexSettingFragment;
import com.cyrenex.music.login.presenter.LoginPresenter;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.main.MainFragment;
import com.cyrenex.music.api.HeaderInterceptor;
import com.cyrenex.music.post.DiscoverFeedsFragment;
import com.cyrenex.music.post.presenter.DiscoverPresenter;
import com.cyrenex.music.post.presenter.MailEditPresenter;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;
import com.cyrenex.music.post.presenter.PostEditPresenter;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.post.presenter.QuestionReplyEditPresenter;
import com.cyrenex.music.post.presenter.StarPicturesPresenter;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.FMRoomsPresenter;
import com.cyrenex.music.presenter.MinePresenter;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.presenter.PicHolderPresenter;
import com.cyrenex.music.presenter.PopularSingersPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.presenter.RecommendFMAnchorsPresenter;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.presenter.SingersPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.presenter.UserSearchPresenter;
import com.cyrenex.music.preview.TextWithSongPreviewActivity;
import com.cyrenex.music.profile.MineAudioMailFragment;
import com.cyrenex.music.profile.MineFMCardEditFragment;
import com.cyrenex.music.profile.MineFMCardPreviewFragment;
import com.cyrenex.music.profile.ProfileFragment;
import com.cyrenex.music.profile.presenter.PostPicturesPresenter;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.profile.presenter.SettingPresenter;
import com.cyrenex.music.publish.PublishFragment;
import com.cyrenex.music.push.PushManager;
import com.cyrenex.music.question.presenter.QuestionDetailPresenter;
import com.cyrenex.music.record.AudioMailCardCreateFragment;
import com.cyrenex.music.record.binder.AudioBinder;
import com.cyrenex.music.record.binder.AudioMailRecordBinder;
import com.cyrenex.music.record.binder.AudioMusicRecordBinder;
import com.cyrenex.music.record.binder.AudioPostRecordBinder;
import com.cyrenex.music.record.binder.AudiosBinder;
import com.cyrenex.music.record.presenter.AudioMailRecordPresenter;
import com.cyrenex.music.record.presenter.AudioMusicRecordPresenter;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.record.presenter.AudiosPresenter;
import com.cyrenex.music.report.presenter.ReportPresenter;
import com.cyrenex.music.roam.RoamSongAudioBeCallingActivity;
import com.cyrenex.music.roam.RoamUserActivity;
import com.cyrenex.music.roam.fragment.AnchorFMingFragment;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;
import com.cyrenex.music.roam.presenter.GroupsPresenter;
import com.cyrenex.music.roam.presenter.GroupsSquarePresenter;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.roam.presenter.RoamPresenter;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter;
import com.cyrenex.music.roam.presenter.RoomReceivedMessagesPresenter;
import com.cyrenex.music.robot.binder.RobotChatBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;
import com.cyrenex.music.robot.presenter.RobotFriendTagsPresenter;
import com.cyrenex.music.robot.presenter.RobotSettingPresenter;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.sexual.SexualFragment;
import com.cyrenex.music.splash.SplashActivity;
import com.cyrenex.music.users.UsersConversationSelectableFragment;
import com.tencent.qcloud.timchat.binder.ConversationsBinder;
import com.tencent.qcloud.timchat.presenter.ChatPresenter;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;
import com.tencent.qcloud.timchat.presenter.TimMessagePresenter;
import com.tencent.qcloud.timchat.ui.ChatActivity;

/**
 * An enum with one constant gives exactly one instance. The JVM creates it during class
 * initialization, which the Java language runs once even when several threads touch the class at
 * the same moment, so no locking is needed here before the first inject call.
 */
public enum Dagger {
  /**
   * The only constant; every call site reaches the components through it, and the constructor
   * below runs when the enum class is first used.
   */
  INSTANCE;

  /**
   * Holds the ComponentImpl built from ClientsModule alone. The many client-only targets, the
   * UserListLoader check and provideUserApi all cast this field back to ComponentImpl, so it must
   * keep holding that class or those casts throw ClassCastException.
   */
  BaseComponent clientsComponents;

  /**
   * Holds the AppComponentImpl, the only component given all three modules. MainActivity,
   * MainFragment, SettingPresenter and other targets that need user, service and client bindings
   * together are filled from it.
   */
  AppComponent musicUserClientsComponent;

  /**
   * Holds the DaggerAppComponent built from PreferenceModule and ClientsModule; MinePresenter,
   * SplashActivity and many presenters and fragments go through it, each cast back to
   * DaggerAppComponent.
   */
  FullComponent clientsUserComponent;
  /**
   * Holds the ChatComponentImpl built from PreferenceModule alone, used for HeaderInterceptor,
   * LoginPresenter, PreferenceUserService and other targets that need no client or service module.
   */
  ChatComponent userServiceComponents;
  /**
   * Holds the RoamComponentImpl built from PreferenceModule and ServiceModule; the roam fragments
   * and MineSongMenuBinder are filled from it.
   */
  RoamComponent musicUserComponent;
  /**
   * Holds the DaggerBinderComponent built from ServiceModule alone; the binders and
   * MusicAudioFloatingPlayService are filled from it, although the field is declared as
   * ImServiceComponent.
   */
  ImServiceComponent musicComponents;
  /**
   * Holds the DaggerServiceComponent built from ServiceModule and ClientsModule; among the methods
   * here only injectMusicStatisticService reads it.
   */
  ServiceClientComponent musicClientComponent;

  /**
   * Each module is created once and the same instance is passed to every builder that takes that
   * module type, so any state a module keeps is shared by all components built from it. No
   * component is handed to another, so the builds below do not depend on one another's results.
   */
  Dagger() {
    ClientsModule clientModule = new ClientsModule();
    PreferenceModule userModule = new PreferenceModule();
    ServiceModule serviceModule = new ServiceModule();
    // ServiceModule alone; this is the component the binder targets use.
    musicComponents = DaggerBinderComponent.builder().serviceModule(serviceModule).build();
    // ClientsModule alone; the widest group of loaders, feed sources and presenters uses this
    // component.
    clientsComponents = ComponentImpl.builder().clientsModule(clientModule).build();
    userServiceComponents = ChatComponentImpl.builder().setUserModule(userModule).build();
    // Receives the same PreferenceModule and ServiceModule instances as the components around it,
    // not copies.
    musicUserComponent = RoamComponentImpl.builder().setUserModule(userModule).setServiceModule(serviceModule).build();
    // The ClientsModule instance goes in through the builder's appModule setter here.
    musicClientComponent = DaggerServiceComponent.builder().serviceModule(serviceModule).appModule(clientModule).build();
    // The PreferenceModule instance is passed through the builder's networkModule setter and the
    // ClientsModule through appModule, so this component works from the same two module objects as
    // the others that use them.
    clientsUserComponent = DaggerAppComponent.builder().networkModule(userModule).appModule(clientModule).build();
    // Only this build receives all three modules; targets that need bindings from every module
    // must be routed through musicUserClientsComponent.
    musicUserClientsComponent = AppComponentImpl.builder().setUserModule(userModule).setServiceModule(serviceModule).setClientModule(clientModule).build();
  }

  /**
   * PreferenceUserService is filled from the PreferenceModule-only component. Like the other typed
   * methods, this returns nothing; the component's inject call is where the target's fields are
   * set.
   */
  public void injectPreferenceUserService(PreferenceUserService object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  /**
   * The cast succeeds because the constructor stores a DaggerAppComponent in clientsUserComponent;
   * if that field were replaced with another BaseComponent-style implementation, this line would
   * throw ClassCastException.
   */
  public void injectMusicCallManagerPresenter(MusicCallManagerPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectRoamSongFinishTooSoonPresenter(RoamSongFinishTooSoonPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * Binder targets such as this one go to the ServiceModule-only component, not to any component
   * with ClientsModule.
   */
  public void injectGroupDetailPlayingStatusBinder(GroupDetailPlayingStatusBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * Group presenters here and below go to the client-only component.
   */
  public void injectGroupDetailPresenter(GroupDetailPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectGroupsPresenter(GroupsPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectGroupsSquarePresenter(GroupsSquarePresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectHeaderInterceptor(HeaderInterceptor object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectUserListLoader(UserListLoader object) {
    // nothing to inject; only requires the component to be set
    if ((ComponentImpl) clientsComponents == null) {
      // throw null raises a NullPointerException, so a call made while clientsComponents is null
      // fails here; the UserListLoader passed in is never touched either way.
      throw null;
    }
  }

  public void injectMinePresenter(MinePresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * MainActivity draws on all three modules through the AppComponentImpl, unlike MainFragment's
   * presenters, which use narrower components.
   */
  public void injectMainActivity(MainActivity object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  public void injectRecommendAnchorPresenter(RecommendAnchorPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectUserPresenter(UserPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectSplashActivity(SplashActivity object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * LoginPresenter is filled from the PreferenceModule-only component.
   */
  public void injectLoginPresenter(LoginPresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectPublishFragment(PublishFragment object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectChatActivity(ChatActivity object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectConversationUsersLoader(ConversationUsersLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * MinePlayingFragment goes through the RoamComponentImpl, which has the user and service modules
   * but not ClientsModule.
   */
  public void injectMinePlayingFragment(MinePlayingFragment object) {
    ((RoamComponentImpl) musicUserComponent).inject(object);
  }

  public void injectMineSongsPresenter(MineSongsPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectAnchorPlayerBinder(AnchorPlayerBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectAnchorPlayingStatusBinder(AnchorPlayingStatusBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * SongRepository from the songs2 package is named in full because no import covers it; it goes
   * to clientsUserComponent.
   */
  public void injectSongRepository(com.cyrenex.music.songs2.SongRepository object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectMineSongBinder(MineSongBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectMineSongsMenuPresenter(MineSongsMenuPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * MusicErrorService is also written out in full and goes to the three-module component.
   */
  public void injectMusicErrorService(com.cyrenex.music.service.MusicErrorService object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  public void injectMineSongMenuBinder(MineSongMenuBinder object) {
    ((RoamComponentImpl) musicUserComponent).inject(object);
  }

  public void injectEditFragment(EditFragment object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectAnchorHolder(com.cyrenex.music.helper.AnchorHolder object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  /**
   * The only route to DaggerServiceComponent; changing the service-and-clients bindings affects
   * MusicStatisticService alone among the targets here.
   */
  public void injectMusicStatisticService(com.cyrenex.music.service.MusicStatisticService object) {
    ((DaggerServiceComponent) musicClientComponent).inject(object);
  }

  public void injectQiniuUploader(com.cyrenex.music.helper.QiniuUploader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectQuestionPostsLoader(QuestionPostsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectUserFeedSource(UserFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectCommentFeedSource(CommentFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPostPresenter(PostPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectProfilePresenter(ProfilePresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * ProfileFragment uses the PreferenceModule-only component while ProfilePresenter above uses the
   * client-only one, so a fragment and its presenter can be filled from different components and
   * rerouting one leaves the other as it is.
   */
  public void injectProfileFragment(ProfileFragment object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectDetailPresenter(DetailPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectPostEditPresenter(PostEditPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAnchorFMingFragment(AnchorFMingFragment object) {
    ((RoamComponentImpl) musicUserComponent).inject(object);
  }

  public void injectFollowedUsersLoader(FollowedUsersLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectFansLoader(FansLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectSongFeedSource(SongFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectSongPresenter(SongPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPublicPostsLoader(PublicPostsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPostFollowedUsersLoader(PostFollowedUsersLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * UserRepository is named in full and goes to the client-only component.
   */
  public void injectUserRepository(com.cyrenex.music.helper.UserRepository object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectSongPlayBinder(SongPlayBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectAddSongFragment(AddSongFragment object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAppLifecycleHandler(com.cyrenex.music.AppLifecycleHandler object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAudiosBinder(AudiosBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * AudiosPresenter takes the user-and-clients component, while AudiosBinder just above takes the
   * binder component.
   */
  public void injectAudiosPresenter(AudiosPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectAudioFollowedUsersSource(AudioFollowedUsersSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAudioPresenter(AudioPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPicHolderPresenter(PicHolderPresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectQuestionReplyEditPresenter(QuestionReplyEditPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectDiscoverPresenter(DiscoverPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectQuestionDetailPresenter(QuestionDetailPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectSexSettingFragment(SexSettingFragment object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectBlockListFeedSource(BlockListFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectNicknameEditFragment(NicknameEditFragment object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * SettingPresenter goes to the three-module component.
   */
  public void injectSettingPresenter(SettingPresenter object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  public void injectInviteCodeLoader(InviteCodeLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectFavoriteQuestionsLoader(FavoriteQuestionsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPopTIMService(com.cyrenex.music.service.PopTIMService object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectChannelMessageFeedSource(ChannelMessageFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectMineChannelFragment(MineChannelFragment object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectChannelFeedSource(ChannelFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAudioPostRecordPresenter(AudioPostRecordPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectAudioPostRecordBinder(AudioPostRecordBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectReportPresenter(ReportPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAudiosFeedSource(AudiosFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAudioBinder(AudioBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectQuestionFeedSource(QuestionFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectUserAudioPostsLoader(UserAudioPostsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPostsBinder(PostsBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectDetailBinder(DetailBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * AudioMediaPlayer is filled from the client-only component, the same one provideUserApi reads
   * from.
   */
  public void injectAudioMediaPlayer(AudioMediaPlayer object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * ConversationsBinder comes from the imported timchat package but is routed like the app's own
   * binders, through the ServiceModule-only component.
   */
  public void injectConversationsBinder(ConversationsBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * A service, not a binder, yet it shares the binder component and so sees only ServiceModule
   * bindings.
   */
  public void injectMusicAudioFloatingPlayService(MusicAudioFloatingPlayService object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectSongFeedsPresenter(SongFeedsPresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectUserQuestionsLoader(UserQuestionsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectTextWithSongPreviewActivity(TextWithSongPreviewActivity object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  public void injectRoamStatusPresenter(RoamStatusPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectConversationsPresenter(ConversationsPresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectChannelMessagePresenter(ChannelMessagePresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  /**
   * PushManager goes to the client-only component.
   */
  public void injectPushManager(PushManager object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPopularSingersPresenter(PopularSingersPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectSingersPresenter(SingersPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectQuestionUserAnswersFeedSource(QuestionUserAnswersFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectStaredCommentFeedSource(StaredCommentFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectRecommendAnchorsFeedSource(RecommendAnchorsFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectFMAnchorBinder(FMAnchorBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectMineFMCardPreviewFragment(MineFMCardPreviewFragment object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectMineFMCardEditFragment(MineFMCardEditFragment object) {
    // nothing to inject; only requires the component to be set
    if ((ChatComponentImpl) userServiceComponents == null) {
      // The same guard as for UserListLoader, but against userServiceComponents;
      // MineFMCardPreviewFragment just above goes through a real inject call.
      throw null;
    }
  }

  public void injectMineAudioMailFragment(MineAudioMailFragment object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectAudioMailRecordPresenter(AudioMailRecordPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectAudioMailCardCreateFragment(AudioMailCardCreateFragment object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectPostPicturesPresenter(PostPicturesPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectMainFragment(MainFragment object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  public void injectRecommendFMAnchorsPresenter(RecommendFMAnchorsPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectAudioMusicRecordBinder(AudioMusicRecordBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectAudioMusicRecordPresenter(AudioMusicRecordPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectAudioMailRecordBinder(AudioMailRecordBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectRoamPresenter(RoamPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * RoomMineMessagesPresenter uses the three-module component, while RoomReceivedMessagesPresenter
   * below uses the client-only one.
   */
  public void injectRoomMineMessagesPresenter(RoomMineMessagesPresenter object) {
    ((AppComponentImpl) musicUserClientsComponent).inject(object);
  }

  public void injectRoomReceivedMessagesPresenter(RoomReceivedMessagesPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectQuestionCategoryLoader(QuestionCategoryLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectQuestionEditPresenter(QuestionEditPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectHotCollectedPostsLoader(HotCollectedPostsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectMineQuestionsPresenter(MineQuestionsPresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectFMRoomsPresenter(FMRoomsPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectConversationalUserLoader(ConversationalUserLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * UsersConversationSelectableFragment goes to the user-and-clients component.
   */
  public void injectUsersConversationSelectableFragment(UsersConversationSelectableFragment object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectStarPicturesPresenter(StarPicturesPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectDiscoverFeedsFragment(DiscoverFeedsFragment object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectRegionFeedSource(RegionFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectSexualFragment(SexualFragment object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectRoomChatPresenter(RoomChatPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectMailPostsLoader(MailPostsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectMailGroupsLoader(MailGroupsLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectMailEditPresenter(MailEditPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * Unlike MailPostsLoader and MailGroupsLoader above, this loader goes through
   * clientsUserComponent, which also has PreferenceModule.
   */
  public void injectSentMailPostsLoader(SentMailPostsLoader object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectRobotChatBinder(RobotChatBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectRobotChatPresenter(RobotChatPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectRobotFriendTagsPresenter(RobotFriendTagsPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectRobotChatRecordPresenter(RobotChatRecordPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectRobotSettingPresenter(RobotSettingPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectRoamSongsPresenter(RoamSongsPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectSongProgressBinder(SongProgressBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectRoamSongLikeBinder(RoamSongLikeBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  public void injectRoamSongFinishPresenter(RoamSongFinishPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectRoamSongAudioBeCallingActivity(RoamSongAudioBeCallingActivity object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * ChatPresenter from timchat goes to the user-and-clients component, while ChatActivity goes to
   * the PreferenceModule-only one.
   */
  public void injectChatPresenter(ChatPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * TimMessagePresenter uses the PreferenceModule-only component.
   */
  public void injectTimMessagePresenter(TimMessagePresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void injectAnchorPresenter(AnchorPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectPlayTogetherPresenter(PlayTogetherPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectCollectedSongsFeedSource(CollectedSongsFeedSource object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void injectRoamUserActivity(RoamUserActivity object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void injectUserSearchPresenter(UserSearchPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * The last typed method; below are overloads that either forward here or cast a field directly.
   */
  public void injectPlayTogetherPlayerBinder(PlayTogetherPlayerBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * Overloads for callers that write Dagger.INSTANCE.inject(this). Each one hands the target to the
   * typed method above, so the component that fills it stays the same. Java picks the overload from
   * the argument's static type.
   */
  public void inject(com.cyrenex.music.AppLifecycleHandler object) {
    // Because this only forwards, moving AppLifecycleHandler to another component is done in
    // injectAppLifecycleHandler alone and both call styles follow it.
    injectAppLifecycleHandler(object);
  }

  public void inject(HeaderInterceptor object) {
    // Forwards to the PreferenceModule-only route used for HeaderInterceptor.
    injectHeaderInterceptor(object);
  }

  public void inject(AnchorPlayerBinder object) {
    // The overload is chosen at compile time, so a target held in a variable of a supertype
    // matches none of these and will not compile; passing a bare null literal would be ambiguous
    // among the overloads for the same reason.
    injectAnchorPlayerBinder(object);
  }

  public void inject(AnchorPlayingStatusBinder object) {
    injectAnchorPlayingStatusBinder(object);
  }

  public void inject(FMAnchorBinder object) {
    injectFMAnchorBinder(object);
  }

  public void inject(PlayTogetherPlayerBinder object) {
    injectPlayTogetherPlayerBinder(object);
  }

  public void inject(SongProgressBinder object) {
    // Forwards to the binder component route.
    injectSongProgressBinder(object);
  }

  public void inject(AudioFollowedUsersSource object) {
    injectAudioFollowedUsersSource(object);
  }

  public void inject(AudiosFeedSource object) {
    // Forwards to the client-only route, as do the feed-source overloads that follow.
    injectAudiosFeedSource(object);
  }

  public void inject(BlockListFeedSource object) {
    injectBlockListFeedSource(object);
  }

  public void inject(ChannelFeedSource object) {
    injectChannelFeedSource(object);
  }

  public void inject(ChannelMessageFeedSource object) {
    injectChannelMessageFeedSource(object);
  }

  public void inject(CommentFeedSource object) {
    injectCommentFeedSource(object);
  }

  public void inject(QuestionFeedSource object) {
    injectQuestionFeedSource(object);
  }

  public void inject(QuestionUserAnswersFeedSource object) {
    injectQuestionUserAnswersFeedSource(object);
  }

  public void inject(RecommendAnchorsFeedSource object) {
    injectRecommendAnchorsFeedSource(object);
  }

  public void inject(RegionFeedSource object) {
    injectRegionFeedSource(object);
  }

  /**
   * MutualFollowersLoader has no typed method, so this overload casts clientsComponents itself; it
   * is named in full since no import covers it.
   */
  public void inject(com.cyrenex.music.follow.MutualFollowersLoader object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void inject(SongFeedSource object) {
    injectSongFeedSource(object);
  }

  public void inject(CollectedSongsFeedSource object) {
    injectCollectedSongsFeedSource(object);
  }

  public void inject(StaredCommentFeedSource object) {
    injectStaredCommentFeedSource(object);
  }

  public void inject(UserFeedSource object) {
    injectUserFeedSource(object);
  }

  public void inject(com.cyrenex.music.helper.AnchorHolder object) {
    // Forwards to the three-module route used by injectAnchorHolder.
    injectAnchorHolder(object);
  }

  public void inject(PopularSingersPresenter object) {
    // Forwards to the user-and-clients route.
    injectPopularSingersPresenter(object);
  }

  public void inject(ChatActivity object) {
    // Forwards to the PreferenceModule-only route.
    injectChatActivity(object);
  }

  /**
   * Typed methods for four presenters, which call their inject… methods directly instead.
   */
  public void inject(RecommendFMAnchorsPresenter object) {
    // Forwards to the user-and-clients route.
    injectRecommendFMAnchorsPresenter(object);
  }

  public void inject(RoamStatusPresenter object) {
    injectRoamStatusPresenter(object);
  }

  public void inject(SingersPresenter object) {
    // Forwards to the client-only route.
    injectSingersPresenter(object);
  }

  public void inject(SongFeedsPresenter object) {
    // Forwards to the PreferenceModule-only route.
    injectSongFeedsPresenter(object);
  }

  /**
   * Targets with no typed method above. They follow the same pattern: a presenter or fragment that
   * needs only clients goes through clientsComponents, one that needs the UserService as well goes
   * through a component with PreferenceModule, and one that needs the player goes through a
   * component with ServiceModule.
   */
  public void inject(AnchorsPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * InviteCodeBackgroundsFragment and the invitecode InviteCodeEditFragment below both take the
   * client-only component.
   */
  public void inject(InviteCodeBackgroundsFragment object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * Written in full because a different InviteCodeEditFragment from the login package is handled
   * by injectMembers; the two classes share a simple name and are told apart only by package.
   */
  public void inject(com.cyrenex.music.invitecode.InviteCodeEditFragment object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void inject(QuestionInboxFragment object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void inject(SongsBroadcastPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void inject(SongAudiosPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  public void inject(RenewalPresenter object) {
    ((ComponentImpl) clientsComponents).inject(object);
  }

  /**
   * AudioPostsPresenter goes to the PreferenceModule-only component.
   */
  public void inject(AudioPostsPresenter object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  public void inject(PostReplyPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void inject(BroadcastSongsPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void inject(PhoneNumberPresenter object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  public void inject(MineSongsProvider object) {
    ((DaggerAppComponent) clientsUserComponent).inject(object);
  }

  /**
   * FMFragment and the two recommend-anchor fragments below go through the RoamComponentImpl.
   */
  public void inject(FMFragment object) {
    ((RoamComponentImpl) musicUserComponent).inject(object);
  }

  public void inject(RecommendAnchorsFMFragment object) {
    ((RoamComponentImpl) musicUserComponent).inject(object);
  }

  public void inject(RecommendAnchorFragment object) {
    ((RoamComponentImpl) musicUserComponent).inject(object);
  }

  /**
   * SongAudiosBinder goes to the binder component like the other binders.
   */
  public void inject(SongAudiosBinder object) {
    ((DaggerBinderComponent) musicComponents).inject(object);
  }

  /**
   * The login-flow invite-code fragment asks under this name; it needs only the UserService.
   */
  public void injectMembers(com.cyrenex.music.login.fragment.InviteCodeEditFragment object) {
    ((ChatComponentImpl) userServiceComponents).inject(object);
  }

  /**
   * The UserApi shared by targets of the client-only component, for AudioMediaPlayer's injector.
   */
  public UserApi provideUserApi() {
    // Uses the same cast as the client-only inject methods, so it needs clientsComponents to hold
    // a ComponentImpl; whether each call yields a new UserApi depends on how ComponentImpl
    // provides it.
    return ((ComponentImpl) clientsComponents).provideUserApi();
  }
}
