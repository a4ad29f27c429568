/*
 * Dagger members injector for PhoneNumberPresenter: its two static methods assign the service
 * field and the API field on a given instance.
 */
package com.cyrenex.music.phone.presenter;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PhoneNumberPresenterInjector implements MembersInjector<PhoneNumberPresenter> {

    /**
     * The annotation records the fully qualified name of the field this method assigns.
     */
    @InjectedFieldSignature("com.cyrenex.music.phone.presenter.PhoneNumberPresenter.mUserClients")
    public static void injectUserClients(PhoneNumberPresenter instance, UserApi mUserClients) {
        instance.mUserClients = mUserClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.phone.presenter.PhoneNumberPresenter.mUserService")
    public static void injectUserService(PhoneNumberPresenter instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }

    @Override
    public void injectMembers(PhoneNumberPresenter instance) {
    }
}
