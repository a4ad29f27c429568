/*
 * Sets LoginPresenter's two package-private dependency fields from providers. injectMembers takes
 * one instance from each provider per call and passes it to the matching static setter. Each
 * setter can also be called alone to set a single field.
 */
package com.cyrenex.music.login.presenter;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<UserApi> loginClientProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginPresenterMembersInjector(Provider<UserApi> loginClientProvider,
      Provider<UserService> userServiceProvider) {
    this.loginClientProvider = loginClientProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    injectLoginClient(instance, loginClientProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  @InjectedFieldSignature("com.cyrenex.music.login.presenter.LoginPresenter.mLoginClient")
  public static void injectLoginClient(LoginPresenter instance, UserApi loginClient) {
    instance.mLoginClient = loginClient;
  }

  @InjectedFieldSignature("com.cyrenex.music.login.presenter.LoginPresenter.mUserService")
  public static void injectUserService(LoginPresenter instance, UserService userService) {
    instance.mUserService = userService;
  }
}
