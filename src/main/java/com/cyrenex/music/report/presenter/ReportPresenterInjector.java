/*
 * Sets a ReportPresenter's UserApi field through Dagger's MembersInjector contract, taking the
 * value from a Provider on each injection.
 */
package com.cyrenex.music.report.presenter;

import com.cyrenex.music.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReportPresenterInjector implements MembersInjector<ReportPresenter> {
    private final Provider<UserApi> userClientsProvider;

    public ReportPresenterInjector(Provider<UserApi> userClientsProvider) {
        this.userClientsProvider = userClientsProvider;
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        // get() runs on every call without caching, so whether presenters share one UserApi
        // depends on the provider.
        injectUserClients(instance, userClientsProvider.get());
    }

    @InjectedFieldSignature("com.cyrenex.music.report.presenter.ReportPresenter.mUserClients")
    public static void injectUserClients(ReportPresenter instance, UserApi userClients) {
        // A direct field write, so mUserClients must stay visible to this package.
        instance.mUserClients = userClients;
    }
}
