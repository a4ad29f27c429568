/*
 * Supplies one UserApi, UserService and RoamApi per component, each built on first request and
 * reused after that, plus an InviteCodeService made from that UserService. It injects them into
 * login, profile, channel, post, chat and messaging classes, and into PreferenceUserService and
 * HeaderInterceptor. Builder supplies the modules and the constructor wires the providers in
 * initialize. Each public inject overload either forwards to a private method or calls the
 * members-injector helper itself. UserService reaches most targets; only a few also receive the
 * API clients.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.login.fragment.InviteCodeEditFragment_MembersInjector;
import com.cyrenex.music.presenter.AudioPostsPresenter;
import com.cyrenex.music.presenter.PresenterServiceInjector;
import com.cyrenex.music.service.InviteCodeService;
import com.cyrenex.music.api.HeaderInterceptor;
import com.cyrenex.music.api.HeaderInterceptor_MembersInjector;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.channel.MineChannelFragment;
import com.cyrenex.music.channel.MineChannelInjector;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenterMembersInjector;
import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.ClientsProvider1Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider2Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider6Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider7Factory;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.PreferenceUserServiceFactory;
import com.cyrenex.music.login.presenter.LoginPresenter;
import com.cyrenex.music.login.presenter.LoginPresenterMembersInjector;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;
import com.cyrenex.music.presenter.PicHolderPresenter;
import com.cyrenex.music.presenter.PresenterMembersInjector;
import com.cyrenex.music.presenter.SongFeedsPresenter;
import com.cyrenex.music.profile.MineAudioMailFragment;
import com.cyrenex.music.profile.MineFMCardPreviewFragment;
import com.cyrenex.music.profile.ProfileFragment;
import com.cyrenex.music.profile.UserServiceInjector;
import com.cyrenex.music.record.AudioMailCardCreateFragment;
import com.cyrenex.music.service.MusicAudioFloatingPlayServiceMembersInjector;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.service.PreferenceUserServiceMembersInjector;
import com.cyrenex.music.service.UserService;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter_MembersInjector;
import com.tencent.qcloud.timchat.presenter.TimMessagePresenter;
import com.tencent.qcloud.timchat.presenter.TimMessagePresenter_MembersInjector;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.timchat.ui.ChatActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ChatComponent declares no methods and build returns that interface type, so the inject overloads
 * are reachable only through a ChatComponentImpl reference.
 */
public final class ChatComponentImpl implements ChatComponent {
  private Provider<UserApi> userClients;

  private Provider<UserService> userService;

  /**
   * Only injectChatActivity reads the RoamApi provider, so RoamApi is built only once a
   * ChatActivity is first injected.
   */
  private Provider<RoamApi> anchorClients;

  ChatComponentImpl(PreferenceModule preferenceModuleParam, ClientsModule clientsModuleParam) {
    initialize(preferenceModuleParam,clientsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three kept providers are assigned here, during construction, so they are set before any
   * inject call can run; each wraps its factory in DoubleCheck, so values are built on first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PreferenceModule preferenceModuleParam,
      final ClientsModule clientsModuleParam) {
    this.userClients = DoubleCheck.provider(new ClientsProvider7Factory(
        clientsModuleParam));
    this.userService = DoubleCheck.provider(new PreferenceUserServiceFactory(
        preferenceModuleParam));
    this.anchorClients = DoubleCheck.provider(new ClientsProvider1Factory(
        clientsModuleParam));
    // These providers are created but never kept.
    DoubleCheck.provider(new ClientsProvider6Factory(
        clientsModuleParam));
    DoubleCheck.provider(new ClientsProvider2Factory(
        clientsModuleParam));
  }

  /**
   * This is the UserServiceInjector from the record package, written out in full because the
   * imported UserServiceInjector from the profile package serves the profile fragments below.
   */
  private AudioMailCardCreateFragment injectAudioMailCardCreateFragment(
      AudioMailCardCreateFragment instance) {
    com.cyrenex.music.record.UserServiceInjector.injectUserService(instance, userService.get());
    return instance;
  }

  /**
   * Like most targets in this component, the channel message presenter gets only the UserService.
   */
  private ChannelMessagePresenter injectChannelMessagePresenter(ChannelMessagePresenter instance) {
    ChannelMessagePresenterMembersInjector.injectUserService(instance, userService.get());
    return instance;
  }

  /**
   * ChatActivity is the only target that receives all three kept providers: UserService, UserApi
   * and RoamApi.
   */
  private ChatActivity injectChatActivity(ChatActivity instance) {
    ChatActivity_MembersInjector.injectUserService(instance, userService.get());
    ChatActivity_MembersInjector.injectMUserClients(instance, userClients.get());
    ChatActivity_MembersInjector.injectMAnchorClients(instance, anchorClients.get());
    return instance;
  }

  private ConversationsPresenter injectConversationsPresenter(ConversationsPresenter instance) {
    ConversationsPresenter_MembersInjector.injectMUserService(instance, userService.get());
    return instance;
  }

  /**
   * The login presenter gets the UserApi as its login client, together with the shared
   * UserService.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenterMembersInjector.injectLoginClient(instance, userClients.get());
    LoginPresenterMembersInjector.injectUserService(instance, userService.get());
    return instance;
  }

  /**
   * This uses the imported profile-package UserServiceInjector, as do the FM card preview and
   * profile fragments.
   */
  private MineAudioMailFragment injectMineAudioMailFragment(MineAudioMailFragment instance) {
    UserServiceInjector.injectMineAudioMailUserService(instance, userService.get());
    return instance;
  }

  private MineChannelFragment injectMineChannelFragment(MineChannelFragment instance) {
    MineChannelInjector.injectUserService(instance, userService.get());
    return instance;
  }

  private MineFMCardPreviewFragment injectMineFMCardPreviewFragment(
      MineFMCardPreviewFragment instance) {
    UserServiceInjector.injectMineFMCardPreviewUserService(instance, userService.get());
    return instance;
  }

  /**
   * This uses the PresenterMembersInjector from the post presenter package, written out in full to
   * tell it from the imported one in the presenter package used by PicHolderPresenter and
   * SongFeedsPresenter.
   */
  private MineQuestionsPresenter injectMineQuestionsPresenter(MineQuestionsPresenter instance) {
    com.cyrenex.music.post.presenter.PresenterMembersInjector.injectMineQuestionsUserService(instance, userService.get());
    return instance;
  }

  private PicHolderPresenter injectPicHolderPresenter(PicHolderPresenter instance) {
    PresenterMembersInjector.injectPicHolderUserService(instance, userService.get());
    return instance;
  }

  /**
   * PopTIMService is filled through MusicAudioFloatingPlayServiceMembersInjector with the
   * UserService and the UserApi.
   */
  private PopTIMService injectService(PopTIMService instance) {
    MusicAudioFloatingPlayServiceMembersInjector.injectUserService(instance, userService.get());
    MusicAudioFloatingPlayServiceMembersInjector.injectPopTimUserClient(instance, userClients.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    UserServiceInjector.injectProfileUserService(instance, userService.get());
    return instance;
  }

  private SongFeedsPresenter injectSongFeedsPresenter(SongFeedsPresenter instance) {
    PresenterMembersInjector.injectSongFeedsUserService(instance, userService.get());
    return instance;
  }

  /**
   * The messaging presenter gets only the shared UserService.
   */
  private TimMessagePresenter injectTimMessagePresenter(TimMessagePresenter instance) {
    TimMessagePresenter_MembersInjector.injectUserService(instance, userService.get());
    return instance;
  }

  /**
   * Each overload is chosen by the argument's static type and ignores the instance the private
   * method returns.
   */
  public void inject(LoginPresenter presenter) {
    injectLoginPresenter(presenter);
  }

  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  public void inject(PicHolderPresenter presenter) {
    injectPicHolderPresenter(presenter);
  }

  public void inject(PopTIMService service) {
    injectService(service);
  }

  public void inject(MineChannelFragment fragment) {
    injectMineChannelFragment(fragment);
  }

  public void inject(SongFeedsPresenter presenter) {
    injectSongFeedsPresenter(presenter);
  }

  public void inject(ConversationsPresenter presenter) {
    injectConversationsPresenter(presenter);
  }

  public void inject(ChannelMessagePresenter presenter) {
    injectChannelMessagePresenter(presenter);
  }

  public void inject(MineFMCardPreviewFragment fragment) {
    injectMineFMCardPreviewFragment(fragment);
  }

  public void inject(MineAudioMailFragment fragment) {
    injectMineAudioMailFragment(fragment);
  }

  public void inject(AudioMailCardCreateFragment fragment) {
    injectAudioMailCardCreateFragment(fragment);
  }

  public void inject(MineQuestionsPresenter presenter) {
    injectMineQuestionsPresenter(presenter);
  }

  public void inject(TimMessagePresenter presenter) {
    injectTimMessagePresenter(presenter);
  }

  /**
   * PreferenceUserService receives a Lazy over userClients instead of a UserApi, so no UserApi is
   * built until the service first calls get on it. Because userClients is already a DoubleCheck
   * provider, that Lazy yields the same UserApi as every other target.
   */
  public void inject(PreferenceUserService service) {
    PreferenceUserServiceMembersInjector.injectUserClients(service, DoubleCheck.lazy(userClients));
  }

  /**
   * HeaderInterceptor gets the UserService directly, and this builds the UserService if no earlier
   * call has.
   */
  public void inject(HeaderInterceptor headerInterceptor) {
    HeaderInterceptor_MembersInjector.injectUserService(headerInterceptor, userService.get());
  }

  /**
   * InviteCodeService has no module binding; it is built on first use from this component's
   * UserService and then shared.
   */
  private final Provider<InviteCodeService> inviteCodeServiceProvider =
      DoubleCheck.provider(new Provider<InviteCodeService>() {
        @Override
        public InviteCodeService get() {
          // This reads userService only when get runs. The field initializer wrapping this
          // provider runs before the constructor calls initialize, while userService is still
          // null, so reading it at construction time would not work. DoubleCheck then keeps the
          // first InviteCodeService for later calls.
          return new InviteCodeService(userService.get());
        }
      });

  /**
   * AudioPostsPresenter and InviteCodeEditFragment share the one InviteCodeService held by this
   * component.
   */
  public void inject(AudioPostsPresenter presenter) {
    PresenterServiceInjector.injectAudioPostsService(presenter, inviteCodeServiceProvider.get());
  }

  public void inject(com.cyrenex.music.login.fragment.InviteCodeEditFragment fragment) {
    InviteCodeEditFragment_MembersInjector.injectInviteCodeService(fragment, inviteCodeServiceProvider.get());
  }

  /**
   * The builder has no setter for ClientsModule, so build always creates a new default
   * ClientsModule.
   */
  public static final class Builder {
    private PreferenceModule preferenceModule;

    private ClientsModule clientsModule;

    private Builder() {
    }

    /**
     * Despite its name, this sets the PreferenceModule; Preconditions.checkNotNull throws
     * NullPointerException on null, and the builder is returned for chaining.
     */
    public Builder setUserModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    /**
     * Modules left unset get new default instances; each component built gets its own providers,
     * even when it reuses a PreferenceModule.
     */
    public ChatComponent build() {
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (clientsModule == null) {
        this.clientsModule = new ClientsModule();
      }
      return new ChatComponentImpl(preferenceModule, clientsModule);
    }
  }
}
