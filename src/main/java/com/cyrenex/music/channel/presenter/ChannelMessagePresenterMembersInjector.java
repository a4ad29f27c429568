/*
 * Fills ChannelMessagePresenter's mUserService field. create wraps a Provider, and injectMembers
 * asks it for a UserService and writes it into the package-visible field through the static
 * injectUserService. The annotation ties that static setter to the field it assigns.
 */
package com.cyrenex.music.channel.presenter;

import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChannelMessagePresenterMembersInjector implements MembersInjector<ChannelMessagePresenter>{

  private final Provider<UserService> userServiceProvider;

  private ChannelMessagePresenterMembersInjector(Provider<UserService> userServiceProvider){
    this.userServiceProvider = userServiceProvider;
  }
  
  @Override
  public void injectMembers(ChannelMessagePresenter instance) {   
    // Calls get() again on every injection, so whether instances share one service depends on the
    // provider.
    injectUserService(instance, userServiceProvider.get());
  }

  public static MembersInjector<ChannelMessagePresenter> create(Provider<UserService> userServiceProvider){
    return new ChannelMessagePresenterMembersInjector(userServiceProvider);
  }

  @InjectedFieldSignature("com.cyrenex.music.channel.presenter.ChannelMessagePresenter.mUserService")
  public static void injectUserService(ChannelMessagePresenter instance, UserService userService){
    instance.mUserService = userService;
  }
  
}
