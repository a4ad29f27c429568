/*
 * Hands API clients and a user service to presenters, fragments, activities, loaders and stores,
 * in the form of a Dagger component. The constructor wraps one module factory per binding in
 * DoubleCheck.provider, so each client or service is built at its first get() and the same
 * instance is returned for the rest of this component's life. Every public inject overload fills
 * its target's fields through static injector helpers, either inline or through a private injectX
 * method that returns the target it was given. A component is obtained only through builder(), and
 * inject must not run before build() has returned, since the providers are set in the constructor.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.api.BroadcastApi;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenterInjector;
import com.cyrenex.music.post.presenter.PostReplyPresenter;
import com.cyrenex.music.post.presenter.PostReplyPresenter_MembersInjector;
import com.cyrenex.music.presenter.BroadcastSongsPresenter;
import com.cyrenex.music.presenter.PresenterServiceInjector;
import com.cyrenex.music.service.InviteCodeService;
import com.cyrenex.music.store.MineSongsProvider;
import com.cyrenex.music.store.MineSongsProviderInjector;
import com.cyrenex.music.feed.FeedSourceMembersInjector;
import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.detail.presenter.DetailPresenter_MembersInjector;
import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.PreferenceUserServiceFactory;
import com.cyrenex.music.dagger.modules.ClientsProvider2Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider3Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider4Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider1Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider5Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider6Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider7Factory;
import com.cyrenex.music.edit.EditFragment;
import com.cyrenex.music.edit.EditFragmentInjector;
import com.cyrenex.music.feed.SentMailPostsLoader;
import com.cyrenex.music.login.fragment.FragmentMembersInjector;
import com.cyrenex.music.login.fragment.NicknameEditFragment;
import com.cyrenex.music.login.fragment.SexSettingFragment;
import com.cyrenex.music.post.presenter.DiscoverPresenter;
import com.cyrenex.music.post.presenter.MailEditPresenter;
import com.cyrenex.music.post.presenter.QuestionReplyEditPresenter;
import com.cyrenex.music.post.presenter.StarPicturesPresenter;
import com.cyrenex.music.presenter.MinePresenter;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.presenter.PopularSingersPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PresenterMembersInjector;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.presenter.RecommendFMAnchorsPresenter;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.presenter.UserSearchPresenter;
import com.cyrenex.music.record.presenter.AudioMailRecordPresenter;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;
import com.cyrenex.music.record.presenter.AudiosPresenter;
import com.cyrenex.music.record.presenter.RecordPresenterMembersInjector;
import com.cyrenex.music.roam.RoamMembersInjector;
import com.cyrenex.music.roam.RoamSongAudioBeCallingActivity;
import com.cyrenex.music.roam.RoamUserActivity;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.roam.presenter.RoamPresenterMembersInjector;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotPresenterInjector;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.sexual.SexualFragment;
import com.cyrenex.music.sexual.SexualFragment_MembersInjector;
import com.cyrenex.music.songs2.SongRepository;
import com.cyrenex.music.songs2.SongStoreInjector;
import com.cyrenex.music.splash.SplashActivity;
import com.cyrenex.music.splash.SplashActivityMembersInjector;
import com.cyrenex.music.users.UsersConversationSelectableFragment;
import com.cyrenex.music.users.UsersConversationSelectableFragmentInjector;
import com.tencent.qcloud.timchat.presenter.ChatPresenter;
import com.tencent.qcloud.timchat.presenter.ChatPresenter_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Implements FullComponent; its state is the set of memoizing providers below, so two components
 * built separately share nothing held by this class, and inject calls on one component reuse that
 * component's instances.
 */
public final class DaggerAppComponent implements FullComponent {
    /**
     * Assigned once in the constructor and never reassigned; every inject method reads them, and
     * the first get() on any of them builds the binding and caches it, with double-checked locking
     * so that two threads cannot build it twice.
     */
    private Provider<UserService> provideUserServiceProvider;
    private Provider<RoamApi> getRoamApiProvider;
    private Provider<SongApi> getSongApiProvider;
    private Provider<UserApi> getUserApiProvider;
    private Provider<ChannelApi> getChannelApiProvider;
    private Provider<AudioApi> getAudioApiProvider;
    private Provider<RobotApi> getRobotApiProvider;
    private Provider<PostApi> getPostApiProvider;

    /**
     * appModule backs all seven API factories and networkModule backs only the UserService
     * factory. DoubleCheck.provider merely wraps each factory, so nothing is created here and no
     * assignment depends on another; the order of these statements can change without effect.
     */
    private DaggerAppComponent(ClientsModule appModule, PreferenceModule networkModule) {
        // The numbered factories map to APIs only through these assignments: 4 gives PostApi, 7
        // UserApi, 1 RoamApi, 6 SongApi, 2 AudioApi, 3 ChannelApi and 5 RobotApi, as the field
        // types they are stored in require.
        this.getPostApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider4Factory(appModule));
        this.provideUserServiceProvider =
                DoubleCheck.provider(
                        new PreferenceUserServiceFactory(networkModule));
        this.getUserApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider7Factory(appModule));
        this.getRoamApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider1Factory(appModule));
        this.getSongApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider6Factory(appModule));
        this.getAudioApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider2Factory(appModule));
        this.getChannelApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider3Factory(appModule));
        this.getRobotApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider5Factory(appModule));
    }

    /**
     * The private constructor makes this the only entry point; Builder.build supplies a default
     * module for any left unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Forwards to injectRobotChatPresenter and discards the instance it returns; most overloads
     * below follow this same forward-to-private pattern.
     */
    public void inject(RobotChatPresenter presenter) {
        injectRobotChatPresenter(presenter);
    }

    /**
     * Fills the chat presenter inline instead of through a private method: the UserService, the
     * UserApi into its user clients and the RoamApi into its anchor clients. Each get() here may
     * trigger the first construction of that binding, so the first chat injection can bear the
     * cost of creating them.
     */
    public void inject(ChatPresenter chatPresenter) {
        ChatPresenter_MembersInjector.injectUserService(chatPresenter, provideUserServiceProvider.get());
        ChatPresenter_MembersInjector.injectMUserClients(chatPresenter, getUserApiProvider.get());
        ChatPresenter_MembersInjector.injectMAnchorClients(chatPresenter, getRoamApiProvider.get());
    }

    public void inject(PostPresenter presenter) {
        injectPostPresenter(presenter);
    }

    public void inject(UsersConversationSelectableFragment fragment) {
        injectUsersConversationSelectableFragment(fragment);
    }

    public void inject(DetailPresenter presenter) {
        injectDetailPresenter(presenter);
    }

    public void inject(NicknameEditFragment fragment) {
        injectNicknameEditFragment(fragment);
    }

    public void inject(SexSettingFragment fragment) {
        injectSexSettingFragment(fragment);
    }

    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    public void inject(RecommendFMAnchorsPresenter presenter) {
        injectRecommendFMAnchorsPresenter(presenter);
    }

    public void inject(SexualFragment fragment) {
        injectSexualFragment(fragment);
    }

    public void inject(RecommendAnchorPresenter presenter) {
        injectRecommendAnchorPresenter(presenter);
    }

    public void inject(RoamSongFinishPresenter presenter) {
        injectRoamSongFinishPresenter(presenter);
    }

    public void inject(MailEditPresenter presenter) {
        injectMailEditPresenter(presenter);
    }

    public void inject(AudioPostRecordPresenter presenter) {
        injectAudioPostRecordPresenter(presenter);
    }

    public void inject(RoamUserActivity activity) {
        injectRoamUserActivity(activity);
    }

    public void inject(RoamSongFinishTooSoonPresenter presenter) {
        injectRoamSongFinishTooSoonPresenter(presenter);
    }

    public void inject(AudioMailRecordPresenter presenter) {
        injectAudioMailRecordPresenter(presenter);
    }

    public void inject(RoamStatusPresenter presenter) {
        injectRoamStatusPresenter(presenter);
    }

    public void inject(AudiosPresenter presenter) {
        injectAudiosPresenter(presenter);
    }

    public void inject(PlayTogetherPresenter presenter) {
        injectPlayTogetherPresenter(presenter);
    }

    public void inject(QuestionReplyEditPresenter presenter) {
        injectQuestionReplyEditPresenter(presenter);
    }

    public void inject(RoamSongAudioBeCallingActivity activity) {
        injectRoamSongAudioBeCallingActivity(activity);
    }

    public void inject(StarPicturesPresenter presenter) {
        injectStarPicturesPresenter(presenter);
    }

    public void inject(MusicCallManagerPresenter presenter) {
        injectMusicCallManagerPresenter(presenter);
    }

    public void inject(PopularSingersPresenter presenter) {
        injectPopularSingersPresenter(presenter);
    }

    public void inject(UserPresenter presenter) {
        injectUserPresenter(presenter);
    }

    public void inject(UserSearchPresenter presenter) {
        injectUserSearchPresenter(presenter);
    }

    public void inject(DiscoverPresenter presenter) {
        injectDiscoverPresenter(presenter);
    }

    /**
     * SongRepository is the first of two targets given Lazy wrappers rather than built instances;
     * see injectSongRepository.
     */
    public void inject(SongRepository songStore) {
        injectSongRepository(songStore);
    }

    public void inject(SentMailPostsLoader loader) {
        injectSentMailPostsLoader(loader);
    }

    public void inject(EditFragment fragment) {
        injectEditFragment(fragment);
    }

    public void inject(MineSongsMenuPresenter presenter) {
        injectMineSongsMenuPresenter(presenter);
    }

    public void inject(RoamSongsPresenter presenter) {
        injectRoamSongsPresenter(presenter);
    }

    public void inject(MineSongsPresenter presenter) {
        injectMineSongsPresenter(presenter);
    }

    public void inject(RoomChatPresenter presenter) {
        injectRoomChatPresenter(presenter);
    }

    public void inject(MinePresenter presenter) {
        injectMinePresenter(presenter);
    }

    /**
     * DoubleCheck.lazy wraps the already memoizing providers, so neither SongApi nor UserService
     * is built by this call; each is created only when the repository first calls get() on its
     * Lazy, and later calls, like every other get() on this component, return that same instance.
     */
    private SongRepository injectSongRepository(SongRepository instance) {
        SongStoreInjector.injectSongService(instance, DoubleCheck.lazy(getSongApiProvider));
        SongStoreInjector.injectUserService(instance, DoubleCheck.lazy(provideUserServiceProvider));
        return instance;
    }

    /**
     * Needs only the post client and user service; the post-record variant below takes the same
     * two plus a UserApi, set through separately named injector methods.
     */
    private AudioMailRecordPresenter injectAudioMailRecordPresenter(AudioMailRecordPresenter instance) {
        RecordPresenterMembersInjector.injectMailRecordPostsClient(instance, getPostApiProvider.get());
        RecordPresenterMembersInjector.injectMailRecordUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private AudioPostRecordPresenter injectAudioPostRecordPresenter(AudioPostRecordPresenter instance) {
        RecordPresenterMembersInjector.injectPostRecordPostsClient(instance, getPostApiProvider.get());
        RecordPresenterMembersInjector.injectPostRecordUserService(instance, provideUserServiceProvider.get());
        RecordPresenterMembersInjector.injectPostRecordUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * One of only two targets that receive the AudioApi client, the other being
     * MineSongsPresenter.
     */
    private AudiosPresenter injectAudiosPresenter(AudiosPresenter instance) {
        RecordPresenterMembersInjector.injectAudiosPresenterClients(instance, getAudioApiProvider.get());
        RecordPresenterMembersInjector.injectAudiosUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    /**
     * Post client, user service and user client are set in this order, but none of the three get()
     * calls depends on another, so the order is free.
     */
    private DetailPresenter injectDetailPresenter(DetailPresenter instance) {
        DetailPresenter_MembersInjector.injectPostsClient(instance, getPostApiProvider.get());
        DetailPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        DetailPresenter_MembersInjector.injectUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * The PresenterMembersInjector used here is the one in com.cyrenex.music.post.presenter,
     * written fully qualified because the imported class of the same simple name, from
     * com.cyrenex.music.presenter, serves the other presenters.
     */
    private DiscoverPresenter injectDiscoverPresenter(DiscoverPresenter instance) {
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectDiscoverPostsClient(instance, getPostApiProvider.get());
        return instance;
    }

    private MailEditPresenter injectMailEditPresenter(MailEditPresenter instance) {
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectMailEditPostsClient(instance, getPostApiProvider.get());
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectMailEditUserService(instance, provideUserServiceProvider.get());
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectMailEditUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * Gets the RoamApi through the anchor-clients setter plus the UserService; no UserApi is
     * injected into this presenter.
     */
    private MusicCallManagerPresenter injectMusicCallManagerPresenter(MusicCallManagerPresenter instance) {
        RoamPresenterMembersInjector.injectMusicCallManagerAnchorClients(instance, getRoamApiProvider.get());
        RoamPresenterMembersInjector.injectMusicCallManagerUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    /**
     * Uses FragmentMembersInjector, shared with SexSettingFragment, which receives only the
     * UserService.
     */
    private NicknameEditFragment injectNicknameEditFragment(NicknameEditFragment instance) {
        FragmentMembersInjector.injectNicknameUserService(instance, provideUserServiceProvider.get());
        FragmentMembersInjector.injectUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    private PlayTogetherPresenter injectPlayTogetherPresenter(PlayTogetherPresenter instance) {
        RoamPresenterMembersInjector.injectPlayTogetherUserClients(instance, getUserApiProvider.get());
        RoamPresenterMembersInjector.injectPlayTogetherAnchorClients(instance, getRoamApiProvider.get());
        RoamPresenterMembersInjector.injectPlayTogetherUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private PostPresenter injectPostPresenter(PostPresenter instance) {
        PresenterMembersInjector.injectPostPostApi(instance, getPostApiProvider.get());
        PresenterMembersInjector.injectPostUserService(instance, provideUserServiceProvider.get());
        PresenterMembersInjector.injectPostUserApi(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * The only target in this component that receives the ChannelApi client, so that provider is
     * built only if this presenter is injected.
     */
    private QuestionReplyEditPresenter injectQuestionReplyEditPresenter(QuestionReplyEditPresenter instance) {
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectQuestionReplyPostsClient(instance, getPostApiProvider.get());
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectQuestionReplyChannelClient(instance, getChannelApiProvider.get());
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectQuestionReplyUserService(instance, provideUserServiceProvider.get());
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectQuestionReplyUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * RoamApi and SongApi are each handed out twice, once through the AnchorPresenter setters and
     * once through the RecommendAnchor ones. Because both get() calls reach the same DoubleCheck
     * provider, the two fields of each pair hold one shared instance; the second call only returns
     * the cached object.
     */
    private RecommendAnchorPresenter injectRecommendAnchorPresenter(RecommendAnchorPresenter instance) {
        PresenterMembersInjector.injectAnchorPresenterAnchorClients(instance, getRoamApiProvider.get());
        PresenterMembersInjector.injectAnchorPresenterSongClient(instance, getSongApiProvider.get());
        PresenterMembersInjector.injectRecommendAnchorAnchorClients(instance, getRoamApiProvider.get());
        PresenterMembersInjector.injectRecommendAnchorSongClients(instance, getSongApiProvider.get());
        PresenterMembersInjector.injectRecommendAnchorUserClients(instance, getUserApiProvider.get());
        PresenterMembersInjector.injectRecommendAnchorUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private RecommendFMAnchorsPresenter injectRecommendFMAnchorsPresenter(RecommendFMAnchorsPresenter instance) {
        PresenterMembersInjector.injectRecommendFMAnchorsUserClients(instance, getUserApiProvider.get());
        PresenterMembersInjector.injectRecommendFMAnchorsUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    /**
     * Uses RoamMembersInjector's song-prefixed setters, distinct from the ones
     * injectRoamUserActivity calls on the same helper class.
     */
    private RoamSongAudioBeCallingActivity injectRoamSongAudioBeCallingActivity(RoamSongAudioBeCallingActivity instance) {
        RoamMembersInjector.injectSongAnchorClient(instance, getRoamApiProvider.get());
        RoamMembersInjector.injectSongUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private RoamSongFinishPresenter injectRoamSongFinishPresenter(RoamSongFinishPresenter instance) {
        RoamPresenterMembersInjector.injectRoamSongFinishUserClients(instance, getUserApiProvider.get());
        RoamPresenterMembersInjector.injectRoamSongFinishUserService(instance, provideUserServiceProvider.get());
        RoamPresenterMembersInjector.injectRoamSongFinishAnchorClients(instance, getRoamApiProvider.get());
        return instance;
    }

    /**
     * Takes only the UserApi and UserService, unlike RoamSongFinishPresenter, which also receives
     * the RoamApi.
     */
    private RoamSongFinishTooSoonPresenter injectRoamSongFinishTooSoonPresenter(RoamSongFinishTooSoonPresenter instance) {
        RoamPresenterMembersInjector.injectRoamSongFinishTooSoonUserClients(instance, getUserApiProvider.get());
        RoamPresenterMembersInjector.injectRoamSongFinishTooSoonUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private RoamSongsPresenter injectRoamSongsPresenter(RoamSongsPresenter instance) {
        RoamPresenterMembersInjector.injectRoamSongsUserClients(instance, getUserApiProvider.get());
        RoamPresenterMembersInjector.injectRoamSongsAnchorClients(instance, getRoamApiProvider.get());
        RoamPresenterMembersInjector.injectRoamSongsUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private RoamStatusPresenter injectRoamStatusPresenter(RoamStatusPresenter instance) {
        PresenterMembersInjector.injectRoamStatusAnchorClients(instance, getRoamApiProvider.get());
        PresenterMembersInjector.injectRoamStatusUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private RoamUserActivity injectRoamUserActivity(RoamUserActivity instance) {
        RoamMembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        RoamMembersInjector.injectAnchorClient(instance, getRoamApiProvider.get());
        RoamMembersInjector.injectUserClient(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * The only target that receives the RobotApi client; the robot chat binder is served by
     * DaggerBinderComponent instead.
     */
    private RobotChatPresenter injectRobotChatPresenter(RobotChatPresenter instance) {
        RobotPresenterInjector.injectChatRobotClient(instance, getRobotApiProvider.get());
        RobotPresenterInjector.injectChatUserService(instance, provideUserServiceProvider.get());
        RobotPresenterInjector.injectChatUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    private RoomChatPresenter injectRoomChatPresenter(RoomChatPresenter instance) {
        RoamPresenterMembersInjector.injectRoomChatUserClients(instance, getUserApiProvider.get());
        RoamPresenterMembersInjector.injectRoomChatUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    /**
     * Goes through FeedSourceMembersInjector, the only use of that helper in this component.
     */
    private SentMailPostsLoader injectSentMailPostsLoader(SentMailPostsLoader instance) {
        FeedSourceMembersInjector.injectSentMailPostsPostApi(instance, getPostApiProvider.get());
        FeedSourceMembersInjector.injectSentMailPostsUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private SexSettingFragment injectSexSettingFragment(SexSettingFragment instance) {
        FragmentMembersInjector.injectSexUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    /**
     * Receives only the UserApi; it is one of the few targets here given no UserService.
     */
    private SexualFragment injectSexualFragment(SexualFragment instance) {
        SexualFragment_MembersInjector.injectUserClient(instance, getUserApiProvider.get());
        return instance;
    }

    /**
     * The UserApi instance is what injectAppApi receives; this component has no separate binding
     * for that setter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivityMembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        SplashActivityMembersInjector.injectAppApi(instance, getUserApiProvider.get());
        return instance;
    }

    private StarPicturesPresenter injectStarPicturesPresenter(StarPicturesPresenter instance) {
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectStarPicturesUserClients(instance, getUserApiProvider.get());
        com.cyrenex.music.post.presenter.PresenterMembersInjector.injectStarPicturesUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private UserPresenter injectUserPresenter(UserPresenter instance) {
        PresenterMembersInjector.injectUserUserClients(instance, getUserApiProvider.get());
        PresenterMembersInjector.injectUserUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private UserSearchPresenter injectUserSearchPresenter(UserSearchPresenter instance) {
        PresenterMembersInjector.injectUserSearchUserClient(instance, getUserApiProvider.get());
        PresenterMembersInjector.injectUserSearchUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private UsersConversationSelectableFragment injectUsersConversationSelectableFragment(UsersConversationSelectableFragment instance) {
        UsersConversationSelectableFragmentInjector.injectUserClients(instance, getUserApiProvider.get());
        UsersConversationSelectableFragmentInjector.injectUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private EditFragment injectEditFragment(EditFragment instance) {
        EditFragmentInjector.injectUserService(instance, provideUserServiceProvider.get());
        EditFragmentInjector.injectPostsClient(instance, getPostApiProvider.get());
        EditFragmentInjector.injectUserClients(instance, getUserApiProvider.get());
        return instance;
    }

    private MineSongsMenuPresenter injectMineSongsMenuPresenter(MineSongsMenuPresenter instance) {
        PresenterMembersInjector.injectMineSongsMenuUserService(instance, provideUserServiceProvider.get());
        PresenterMembersInjector.injectMineSongsMenuSongClients(instance, getSongApiProvider.get());
        return instance;
    }

    /**
     * Repeats the AnchorPresenter setters used by RecommendAnchorPresenter, then sets its own
     * RoamApi field again plus the AudioApi. Both RoamApi fields end up holding the one cached
     * instance, so replacing one later would not affect the other.
     */
    private MineSongsPresenter injectMineSongsPresenter(MineSongsPresenter instance) {
        PresenterMembersInjector.injectAnchorPresenterAnchorClients(instance, getRoamApiProvider.get());
        PresenterMembersInjector.injectAnchorPresenterSongClient(instance, getSongApiProvider.get());
        PresenterMembersInjector.injectMineSongsUserService(instance, provideUserServiceProvider.get());
        PresenterMembersInjector.injectMineSongsAnchorClients(instance, getRoamApiProvider.get());
        PresenterMembersInjector.injectMineSongsAudioClients(instance, getAudioApiProvider.get());
        return instance;
    }

    /**
     * Reuses the injectUserUserClients and injectUserUserService setters written for
     * UserPresenter, then adds the RoamApi through injectMineAnchorClients.
     */
    private MinePresenter injectMinePresenter(MinePresenter instance) {
        PresenterMembersInjector.injectUserUserClients(instance, getUserApiProvider.get());
        PresenterMembersInjector.injectUserUserService(instance, provideUserServiceProvider.get());
        PresenterMembersInjector.injectMineAnchorClients(instance, getRoamApiProvider.get());
        return instance;
    }

    private PopularSingersPresenter injectPopularSingersPresenter(PopularSingersPresenter instance) {
        PresenterMembersInjector.injectPopularSingersSongClients(instance, getSongApiProvider.get());
        PresenterMembersInjector.injectPopularSingersUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    /**
     * InviteCodeService and the broadcast client have no module binding; each is built on first
     * use and then shared, InviteCodeService from this component's UserService.
     */
    private final Provider<InviteCodeService> inviteCodeServiceProvider =
            DoubleCheck.provider(new Provider<InviteCodeService>() {
                @Override
                public InviteCodeService get() {
                    // Reads provideUserServiceProvider inside get() rather than capturing it up
                    // front: this field initializer runs before the constructor body assigns that
                    // provider, so an eager read would see null. Because of this, get() must not
                    // be reached before construction finishes.
                    return new InviteCodeService(provideUserServiceProvider.get());
                }
            });

    /**
     * Depends on nothing else in the component, so unlike inviteCodeServiceProvider it has no
     * ordering constraint relative to the constructor body.
     */
    private final Provider<BroadcastApi> broadcastProvider =
            DoubleCheck.provider(new Provider<BroadcastApi>() {
                @Override
                public BroadcastApi get() {
                    return new BroadcastApi();
                }
            });

    /**
     * The setter named injectUserService is given the shared InviteCodeService, which itself was
     * built from this component's UserService; the post client comes from the same PostApi
     * provider the other post presenters use.
     */
    public void inject(PostReplyPresenter presenter) {
        PostReplyPresenter_MembersInjector.injectReplyApi(presenter, getPostApiProvider.get());
        PostReplyPresenter_MembersInjector.injectUserService(presenter, inviteCodeServiceProvider.get());
    }

    /**
     * Both values come from the two anonymous providers above; the InviteCodeService passed as the
     * music service is the same instance PostReplyPresenter receives.
     */
    public void inject(BroadcastSongsPresenter presenter) {
        PresenterServiceInjector.injectBroadcastSongsOperator(presenter, broadcastProvider.get());
        PresenterServiceInjector.injectBroadcastSongsMusicService(presenter, inviteCodeServiceProvider.get());
    }

    /**
     * Injected inline with the UserService and UserApi, the same pair most private injectX methods
     * set.
     */
    public void inject(PhoneNumberPresenter presenter) {
        PhoneNumberPresenterInjector.injectUserService(presenter, provideUserServiceProvider.get());
        PhoneNumberPresenterInjector.injectUserClients(presenter, getUserApiProvider.get());
    }

    /**
     * Hands over Lazy wrappers like injectSongRepository, so SongApi and UserService are built
     * only when the provider first asks for them; both targets then observe the same instances.
     */
    public void inject(MineSongsProvider provider) {
        MineSongsProviderInjector.injectSongClients(provider, DoubleCheck.lazy(getSongApiProvider));
        MineSongsProviderInjector.injectUserService(provider, DoubleCheck.lazy(provideUserServiceProvider));
    }

    /**
     * Holds optional modules; any left unset when build() runs is replaced by a module made with
     * its no-argument constructor.
     */
    public static final class Builder {
        private ClientsModule appModule;

        private PreferenceModule networkModule;

        private Builder() {
        }

        /**
         * Stores the defaults it creates in the builder's fields, so a second build() on the same
         * builder reuses those module objects. Each call still returns a new component with its
         * own providers.
         */
        public FullComponent build() {
            if (appModule == null) {
                this.appModule = new ClientsModule();
            }
            if (networkModule == null) {
                this.networkModule = new PreferenceModule();
            }
            return new DaggerAppComponent(appModule, networkModule);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so passing null fails
         * here at once instead of being quietly replaced by the default in build().
         */
        public Builder appModule(ClientsModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same null rule; this module supplies only the UserService binding.
         */
        public Builder networkModule(PreferenceModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
