/*
 * Keeps one instance each of UserService, RoamApi, MusicServiceManager, UserApi and SongApi, taken
 * from the three modules, and copies them into activities, a fragment, presenters, a holder and a
 * service through their members-injector helpers. Builder fills in any module left unset, the
 * constructor wires the five providers in initialize, and each public inject overload forwards to
 * a private method that reads the providers and hands the values to the target. Each value is
 * created on its first request and reused after that. The values are shared only within one
 * component object, so two built components hold separate copies.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.ClientsProvider1Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider6Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider7Factory;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.PreferenceUserServiceFactory;
import com.cyrenex.music.dagger.modules.ServiceModule;
import com.cyrenex.music.dagger.modules.ServiceProviderFactory;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.AnchorHolderMembersInjector;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.main.MainFragment;
import com.cyrenex.music.main.MainMembersInjector;
import com.cyrenex.music.preview.TextWithSongPreviewActivity;
import com.cyrenex.music.preview.TextWithSongPreviewActivityInjector;
import com.cyrenex.music.profile.presenter.PresenterMembersInjector;
import com.cyrenex.music.profile.presenter.SettingPresenter;
import com.cyrenex.music.roam.presenter.RoamPresenterMembersInjector;
import com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter;
import com.cyrenex.music.service.MusicAudioFloatingPlayServiceMembersInjector;
import com.cyrenex.music.service.MusicErrorService;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent declares no methods and build returns that interface type, so callers reach the
 * inject overloads only through an AppComponentImpl reference.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Every provider field is a DoubleCheck wrapper: its first get builds the value through the
   * module factory, and each later get returns that same object, with locking for concurrent first
   * calls.
   */
  private Provider<UserService> userService;

  private Provider<RoamApi> anchorClients;

  /**
   * Despite its name, this holds the MusicServiceManager from ServiceModule, and all seven private
   * inject methods read it.
   */
  private Provider<MusicServiceManager> chatService;

  private Provider<UserApi> userClients;

  private Provider<SongApi> audioClients;

  /**
   * Package-private, so code outside this package gets an instance only from Builder.build, which
   * passes three non-null modules.
   */
  AppComponentImpl(
      ServiceModule serviceModuleParam,
      PreferenceModule preferenceModuleParam,
      ClientsModule clientsModuleParam) {
    initialize(serviceModuleParam,preferenceModuleParam,clientsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds no value yet, only the wrappers, so a module's provision code first runs when some
   * inject call needs that value; ClientsModule feeds three factories here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ServiceModule serviceModuleParam,
      final PreferenceModule preferenceModuleParam,
      final ClientsModule clientsModuleParam) {
    this.userService = DoubleCheck.provider(new PreferenceUserServiceFactory(
        preferenceModuleParam));
    this.anchorClients = DoubleCheck.provider(new ClientsProvider1Factory(
        clientsModuleParam));
    this.chatService = DoubleCheck.provider(new ServiceProviderFactory(
        serviceModuleParam));
    this.userClients = DoubleCheck.provider(new ClientsProvider7Factory(
        clientsModuleParam));
    this.audioClients = DoubleCheck.provider(new ClientsProvider6Factory(
        clientsModuleParam));
  }

  /**
   * The holder gets UserService, RoamApi and MusicServiceManager and is returned unchanged
   * otherwise; every holder injected by this component receives the same three objects.
   */
  private AnchorHolder injectHelper(AnchorHolder instance) {
    AnchorHolderMembersInjector.injectUserService(instance, userService.get());
    AnchorHolderMembersInjector.injectAnchorClients(instance, anchorClients.get());
    AnchorHolderMembersInjector.injectMusicServiceManager(instance, chatService.get());
    return instance;
  }

  /**
   * MainActivity and MainFragment receive the same UserApi, UserService and MusicServiceManager
   * objects, so both work on one shared instance of each.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainMembersInjector.injectActivityUserClients(instance, userClients.get());
    MainMembersInjector.injectActivityUserService(instance, userService.get());
    MainMembersInjector.injectActivityMusicManager(instance, chatService.get());
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    MainMembersInjector.injectFragmentMusicManager(instance, chatService.get());
    MainMembersInjector.injectFragmentUserService(instance, userService.get());
    MainMembersInjector.injectFragmentUserClient(instance, userClients.get());
    return instance;
  }

  /**
   * This is the only method that reads the SongApi provider, so SongApi is not built until a
   * MusicErrorService is first injected.
   */
  private MusicErrorService injectService(MusicErrorService instance) {
    MusicAudioFloatingPlayServiceMembersInjector.injectMusicManager(instance, chatService.get());
    MusicAudioFloatingPlayServiceMembersInjector.injectSongClients(instance, audioClients.get());
    return instance;
  }

  /**
   * This presenter takes the widest set: every provider except SongApi.
   */
  private RoomMineMessagesPresenter injectRoomMinePresenter(RoomMineMessagesPresenter instance) {
    RoamPresenterMembersInjector.injectRoomMineMessagesUserService(instance, userService.get());
    RoamPresenterMembersInjector.injectRoomMineMessagesAnchorClients(instance, anchorClients.get());
    RoamPresenterMembersInjector.injectRoomMineMessagesUserClients(instance, userClients.get());
    RoamPresenterMembersInjector.injectRoomMineMessagesMusicServiceManager(instance, chatService.get());
    return instance;
  }

  /**
   * The settings presenter gets the UserApi as its settings client, along with the shared
   * UserService and MusicServiceManager.
   */
  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    PresenterMembersInjector.injectSettingClients(instance, userClients.get());
    PresenterMembersInjector.injectSettingUserService(instance, userService.get());
    PresenterMembersInjector.injectSettingMusicServiceManager(instance, chatService.get());
    return instance;
  }

  /**
   * The preview activity gets only the MusicServiceManager and UserService, so injecting it never
   * builds either API client.
   */
  private TextWithSongPreviewActivity injectPreviewActivity(TextWithSongPreviewActivity instance) {
    TextWithSongPreviewActivityInjector.injectMusicServiceManager(instance, chatService.get());
    TextWithSongPreviewActivityInjector.injectUserService(instance, userService.get());
    return instance;
  }

  /**
   * The overload is picked by the argument's static type; each public inject forwards to its
   * private method and ignores the instance it returns.
   */
  public void inject(AnchorHolder helper) {
    injectHelper(helper);
  }

  public void inject(SettingPresenter presenter) {
    injectSettingPresenter(presenter);
  }

  public void inject(MusicErrorService service) {
    injectService(service);
  }

  public void inject(TextWithSongPreviewActivity activity) {
    injectPreviewActivity(activity);
  }

  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  public void inject(RoomMineMessagesPresenter presenter) {
    injectRoomMinePresenter(presenter);
  }

  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  /**
   * Collects optional modules before build; each setter passes its argument through
   * Preconditions.checkNotNull, which throws NullPointerException on null, and returns the builder
   * for chaining.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private PreferenceModule preferenceModule;

    private ClientsModule clientsModule;

    private Builder() {
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Despite its name, this sets the PreferenceModule, which is the source of UserService.
     */
    public Builder setUserModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder setClientModule(ClientsModule clientsModule) {
      this.clientsModule = Preconditions.checkNotNull(clientsModule);
      return this;
    }

    /**
     * Any module not set is replaced by a new default instance, so builder().build() with no
     * setters still gives a working component. Calling build twice reuses the same module objects,
     * but each component gets its own providers and so its own instances.
     */
    public AppComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (clientsModule == null) {
        this.clientsModule = new ClientsModule();
      }
      return new AppComponentImpl(serviceModule, preferenceModule, clientsModule);
    }
  }
}
