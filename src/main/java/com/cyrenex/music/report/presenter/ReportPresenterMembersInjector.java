/*
 * Supplies ReportPresenter with its UserApi for Dagger. injectMembers takes one UserApi from the
 * provider on each call and writes it straight into the mUserClients field, which works because
 * the field is package-visible and this class is in the same package.
 */
package com.cyrenex.music.report.presenter;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReportPresenterMembersInjector implements MembersInjector<ReportPresenter> {
    private final Provider<UserApi> userClientsProvider;

    public ReportPresenterMembersInjector(Provider<UserApi> userClientsProvider) {
        this.userClientsProvider = userClientsProvider;
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        injectUserClients(instance, userClientsProvider.get());
    }

    @InjectedFieldSignature("com.cyrenex.music.report.presenter.ReportPresenter.mUserClients")
    public static void injectUserClients(ReportPresenter instance, UserApi userClients) {
        instance.mUserClients = userClients;
    }
}
