/*
 * Injects a MusicStatisticService with the roam and user API clients and the music service
 * manager. Each comes from a DoubleCheck-wrapped factory, so it is built on the first inject and
 * reused by any later inject on the same component; builder() fills in default modules.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.ClientsProvider1Factory;
import com.cyrenex.music.dagger.modules.ClientsProvider7Factory;
import com.cyrenex.music.dagger.modules.ServiceModule;
import com.cyrenex.music.dagger.modules.ServiceProviderFactory;
import com.cyrenex.music.service.MusicAudioFloatingPlayServiceMembersInjector;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.MusicStatisticService;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceClientComponent {
    private Provider<RoamApi> getRoamApiProvider;
    private Provider<UserApi> getUserApiProvider;
    private Provider<MusicServiceManager> musicServiceManagerProvider;

    /**
     * Uses the same ClientsProvider1 and ClientsProvider7 factories as DaggerAppComponent but
     * through its own DoubleCheck wrappers, so whether it shares clients with that component
     * depends on ClientsModule.
     */
    private DaggerServiceComponent(ServiceModule serviceModule, ClientsModule appModule) {
        this.getRoamApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider1Factory(appModule));
        this.getUserApiProvider =
                DoubleCheck.provider(
                        new ClientsProvider7Factory(appModule));
        this.musicServiceManagerProvider =
                DoubleCheck.provider(
                        new ServiceProviderFactory(serviceModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * These setters live on MusicAudioFloatingPlayServiceMembersInjector yet take the statistic
     * service; none of the three get() calls depends on another, so their order is free.
     */
    private MusicStatisticService injectMusicStatisticService(MusicStatisticService instance) {
        MusicAudioFloatingPlayServiceMembersInjector.injectAnchorClients(instance, getRoamApiProvider.get());
        MusicAudioFloatingPlayServiceMembersInjector.injectUserClients(instance, getUserApiProvider.get());
        MusicAudioFloatingPlayServiceMembersInjector.injectStatisticServiceManager(instance, musicServiceManagerProvider.get());
        return instance;
    }

    public void inject(MusicStatisticService service) {
        injectMusicStatisticService(service);
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private ClientsModule appModule;

        private Builder() {
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder appModule(ClientsModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Modules not set before build() are replaced by defaults; a null passed to either setter
         * has already thrown NullPointerException there.
         */
        public ServiceClientComponent build() {
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (appModule == null) {
                this.appModule = new ClientsModule();
            }
            return new DaggerServiceComponent(serviceModule, appModule);
        }
    }
}
