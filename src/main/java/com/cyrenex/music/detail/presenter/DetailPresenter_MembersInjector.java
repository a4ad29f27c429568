/*
 * Fills DetailPresenter's three @Inject fields from providers. injectMembers asks each provider
 * for a value when it runs, in the order post API, user service, then user API, and stores each
 * value through its static helper; each helper can also be called alone.
 */
package com.cyrenex.music.detail.presenter;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DetailPresenter_MembersInjector implements MembersInjector<DetailPresenter> {
    /**
     * Providers are kept instead of values, so each injectMembers call takes whatever the
     * providers return at that moment.
     */
    private final Provider<PostApi> postsClientProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<UserApi> userClientsProvider;

    public DetailPresenter_MembersInjector(Provider<PostApi> postsClientProvider,
            Provider<UserService> userServiceProvider, Provider<UserApi> userClientsProvider) {
        this.postsClientProvider = postsClientProvider;
        this.userServiceProvider = userServiceProvider;
        this.userClientsProvider = userClientsProvider;
    }

    @Override
    public void injectMembers(DetailPresenter instance) {
        injectPostsClient(instance, postsClientProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectUserClients(instance, userClientsProvider.get());
    }

    /**
     * The annotation names the field each helper writes; the fields are package-private, so this
     * class must stay in DetailPresenter's package.
     */
    @InjectedFieldSignature("com.cyrenex.music.detail.presenter.DetailPresenter.mPostsClient")
    public static void injectPostsClient(DetailPresenter instance, PostApi postsClient) {
        instance.mPostsClient = postsClient;
    }
    
    @InjectedFieldSignature("com.cyrenex.music.detail.presenter.DetailPresenter.mUserService")
    public static void injectUserService(DetailPresenter instance, UserService userService) {
        instance.mUserService = userService;
    }
    
    @InjectedFieldSignature("com.cyrenex.music.detail.presenter.DetailPresenter.mUserClients")
    public static void injectUserClients(DetailPresenter instance, UserApi userClients) {
        instance.mUserClients = userClients;
    }
}
