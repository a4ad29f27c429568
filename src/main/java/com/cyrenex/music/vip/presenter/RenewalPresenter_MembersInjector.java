/*
 * Dagger member injector for RenewalPresenter: injectMembers asks the provider for a VipClients
 * instance and writes it into the presenter's mVipClients field.
 */
package com.cyrenex.music.vip.presenter;

import com.cyrenex.music.clients.VipClients;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RenewalPresenter_MembersInjector implements MembersInjector<RenewalPresenter> {
  private final Provider<VipClients> mVipClientsProvider;

  public RenewalPresenter_MembersInjector(Provider<VipClients> mVipClientsProvider) {
    this.mVipClientsProvider = mVipClientsProvider;
  }

  @Override
  public void injectMembers(RenewalPresenter instance) {
    injectMVipClients(instance, mVipClientsProvider.get());
  }

  /**
   * injectMembers calls this static setter, which writes the field directly, so mVipClients cannot
   * be private.
   */
  @InjectedFieldSignature("com.cyrenex.music.vip.presenter.RenewalPresenter.mVipClients")
  public static void injectMVipClients(RenewalPresenter instance, VipClients mVipClients) {
    instance.mVipClients = mVipClients;
  }
}
