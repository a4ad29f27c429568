/*
 * Provides one MusicServiceManager and one UserService per component, each created on first use
 * and reused after that, and injects them into roam and playing fragments and a song menu binder.
 * Builder supplies or defaults the two modules, and initialize wraps their factories in
 * DoubleCheck. Each inject overload passes the values on, some through a private helper and some
 * by calling the injector directly.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.roam.FMFragment;
import com.cyrenex.music.roam.RecommendAnchorFragment;
import com.cyrenex.music.roam.RecommendAnchorsFMFragment;
import com.cyrenex.music.roam.RoamFragmentsInjector;
import com.cyrenex.music.binder.MineSongMenuBinder;
import com.cyrenex.music.binder.MusicManagerInjector;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.PreferenceUserServiceFactory;
import com.cyrenex.music.dagger.modules.ServiceModule;
import com.cyrenex.music.dagger.modules.ServiceProviderFactory;
import com.cyrenex.music.roam.fragment.AnchorFMingFragment;
import com.cyrenex.music.roam.fragment.FragmentMembersInjector;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * RoamComponent declares no methods and build returns that interface type, so callers need a
 * RoamComponentImpl reference to reach the inject overloads.
 */
public final class RoamComponentImpl implements RoamComponent {
  private Provider<MusicServiceManager> chatService;

  private Provider<UserService> userService;

  RoamComponentImpl(ServiceModule serviceModuleParam, PreferenceModule preferenceModuleParam) {
    initialize(serviceModuleParam,preferenceModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is built here; the ServiceModule and PreferenceModule factories first run when an
   * inject call does its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ServiceModule serviceModuleParam,
      final PreferenceModule preferenceModuleParam) {
    this.chatService = DoubleCheck.provider(new ServiceProviderFactory(
        serviceModuleParam));
    this.userService = DoubleCheck.provider(new PreferenceUserServiceFactory(
        preferenceModuleParam));
  }

  /**
   * The two fragments injected by private helpers both receive the shared MusicServiceManager and
   * UserService.
   */
  private AnchorFMingFragment injectAnchorFMingFragment(AnchorFMingFragment instance) {
    FragmentMembersInjector.injectMusicManager(instance, chatService.get());
    FragmentMembersInjector.injectAnchorUserService(instance, userService.get());
    return instance;
  }

  private MinePlayingFragment injectMinePlayingFragment(MinePlayingFragment instance) {
    FragmentMembersInjector.injectMinePlayingMusicManager(instance, chatService.get());
    FragmentMembersInjector.injectMinePlayingUserService(instance, userService.get());
    return instance;
  }

  /**
   * The song menu binder needs only the MusicServiceManager, so injecting it never builds the
   * UserService.
   */
  private MineSongMenuBinder injectMineSongMenuBinder(MineSongMenuBinder instance) {
    MusicManagerInjector.injectMineSongMenuMusicManager(instance, chatService.get());
    return instance;
  }

  public void inject(MineSongMenuBinder binder) {
    injectMineSongMenuBinder(binder);
  }

  public void inject(MinePlayingFragment fragment) {
    injectMinePlayingFragment(fragment);
  }

  public void inject(AnchorFMingFragment fragment) {
    injectAnchorFMingFragment(fragment);
  }

  /**
   * FMFragment and RecommendAnchorsFMFragment get only the MusicServiceManager, as their player;
   * RecommendAnchorFragment below also gets the UserService.
   */
  public void inject(FMFragment fragment) {
    RoamFragmentsInjector.injectFMPlayer(fragment, chatService.get());
  }

  public void inject(RecommendAnchorsFMFragment fragment) {
    RoamFragmentsInjector.injectRecommendAnchorsFMPlayer(fragment, chatService.get());
  }

  public void inject(RecommendAnchorFragment fragment) {
    RoamFragmentsInjector.injectRecommendAnchorPlayer(fragment, chatService.get());
    RoamFragmentsInjector.injectRecommendAnchorUserService(fragment, userService.get());
  }

  /**
   * Each setter rejects null through Preconditions.checkNotNull and returns the builder for
   * chaining; setUserModule sets the PreferenceModule.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private PreferenceModule preferenceModule;

    private Builder() {
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setUserModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    /**
     * A missing module is replaced by a new default, so builder().build() alone works; each build
     * makes fresh providers and therefore separate instances.
     */
    public RoamComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      return new RoamComponentImpl(serviceModule, preferenceModule);
    }
  }
}
