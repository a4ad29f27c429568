/*
 * Dagger members injector that fills HeaderInterceptor's userService from a Provider each time
 * injectMembers runs, and also exposes the shared OkHttpClient.
 */
package com.cyrenex.music.api;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HeaderInterceptor_MembersInjector implements MembersInjector<HeaderInterceptor> {

  private final Provider<UserService> userServiceProvider;

  public HeaderInterceptor_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(HeaderInterceptor instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Gives public access to the package-private holder's client; the first call triggers the
   * holder's class initialization, which builds the client.
   */
  public static OkHttpClient getOkHttpClient() {
    return OkHttpClientHolder.okHttpClient;
  }


  @InjectedFieldSignature("com.cyrenex.music.clients.HeaderInterceptor.mUserService")
  public static void injectUserService(HeaderInterceptor instance, UserService mUserService) {
    instance.userService = mUserService;
  }
}
