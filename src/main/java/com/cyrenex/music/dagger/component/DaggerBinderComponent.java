/*
 * Supplies one MusicServiceManager to playback-related binders and to the floating play service.
 * The manager comes from ServiceModule through a DoubleCheck provider, so it is created at the
 * first inject call and every later inject on this component hands out that same instance. Each
 * inject overload sets a single field through a static injector helper, and the component is
 * obtained only through builder(), which falls back to a default ServiceModule.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.record.binder.SongAudiosBinder;
import com.cyrenex.music.record.binder.SongAudiosBinder_MembersInjector;
import com.cyrenex.music.binder.AnchorPlayerBinder;
import com.cyrenex.music.binder.AnchorPlayingStatusBinder;
import com.cyrenex.music.binder.FMAnchorBinder;
import com.cyrenex.music.binder.MineSongBinder;
import com.cyrenex.music.binder.MusicManagerInjector;
import com.cyrenex.music.binder.PlayTogetherPlayerBinder;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.binder.RoamSongLikeBinder;
import com.cyrenex.music.binder.SongPlayBinder;
import com.cyrenex.music.binder.SongProgressBinder;
import com.cyrenex.music.dagger.modules.ServiceModule;
import com.cyrenex.music.dagger.modules.ServiceProviderFactory;
import com.cyrenex.music.detail.binder.DetailBinder;
import com.cyrenex.music.detail.binder.DetailBinderMembersInjector;
import com.cyrenex.music.group.binder.GroupDetailPlayingStatusBinder;
import com.cyrenex.music.group.binder.GroupDetailPlayingStatusBinder_MembersInjector;
import com.cyrenex.music.record.binder.AudioBinder;
import com.cyrenex.music.record.binder.AudioMailRecordBinder;
import com.cyrenex.music.record.binder.AudioMusicRecordBinder;
import com.cyrenex.music.record.binder.AudioPostRecordBinder;
import com.cyrenex.music.record.binder.AudiosBinder;
import com.cyrenex.music.record.binder.MusicServiceManagerInjector;
import com.cyrenex.music.robot.binder.RobotChatBinder;
import com.cyrenex.music.robot.binder.RobotChatBinder_MembersInjector;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;
import com.cyrenex.music.service.MusicAudioFloatingPlayServiceMembersInjector;
import com.cyrenex.music.service.MusicServiceManager;
import com.tencent.qcloud.timchat.binder.ConversationsBinder;
import com.tencent.qcloud.timchat.binder.ConversationsBinder_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerBinderComponent implements ImServiceComponent {
    /**
     * The single dependency of this component; set in the constructor and read by every inject
     * overload.
     */
    private Provider<MusicServiceManager> musicServiceManagerProvider;

    /**
     * Wrapping the factory in DoubleCheck.provider makes the manager a per-component singleton;
     * another DaggerBinderComponent gets its own provider, so whether two components share a
     * manager depends on ServiceModule.
     */
    private DaggerBinderComponent(ServiceModule serviceModule) {
        this.musicServiceManagerProvider =
                DoubleCheck.provider(
                        new ServiceProviderFactory(serviceModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Binders from com.cyrenex.music.binder are set through MusicManagerInjector, record binders
     * through MusicServiceManagerInjector; whichever helper is used, the value passed is the one
     * cached manager.
     */
    public void inject(AnchorPlayingStatusBinder anchorPlayingStatusBinder) {
        MusicManagerInjector.injectAnchorMusicManager(anchorPlayingStatusBinder, musicServiceManagerProvider.get());
    }

    public void inject(DetailBinder binder) {
        DetailBinderMembersInjector.injectMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(AnchorPlayerBinder anchorPlayerBinder) {
        MusicManagerInjector.injectSongsSwitchMusicManager(anchorPlayerBinder, musicServiceManagerProvider.get());
    }

    public void inject(RobotChatBinder binder) {
        RobotChatBinder_MembersInjector.injectMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(ConversationsBinder binder) {
        ConversationsBinder_MembersInjector.injectMMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(GroupDetailPlayingStatusBinder binder) {
        GroupDetailPlayingStatusBinder_MembersInjector.injectMusicManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(AudioBinder binder) {
        MusicServiceManagerInjector.injectAudioBinderMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(AudioMusicRecordBinder binder) {
        MusicServiceManagerInjector.injectAudioMusicRecordBinderMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(AudiosBinder binder) {
        MusicServiceManagerInjector.injectAudiosBinderMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(AudioPostRecordBinder binder) {
        MusicServiceManagerInjector.injectAudioPostRecordBinderMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(AudioMailRecordBinder binder) {
        MusicServiceManagerInjector.injectAudioMailRecordBinderMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(FMAnchorBinder binder) {
        MusicManagerInjector.injectFMAnchorMusicManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(PlayTogetherPlayerBinder playerBinder) {
        MusicManagerInjector.injectPlayTogetherMusicManager(playerBinder, musicServiceManagerProvider.get());
    }

    public void inject(MineSongBinder binder) {
        MusicManagerInjector.injectMineSongMusicManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(PostsBinder binder) {
        MusicManagerInjector.injectPostsMusicServiceManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(RoamSongLikeBinder binder) {
        MusicManagerInjector.injectRoamSongsSwitchMusicManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(SongPlayBinder binder) {
        MusicManagerInjector.injectRoamSongPlayMusicManager(binder, musicServiceManagerProvider.get());
    }

    public void inject(SongProgressBinder binder) {
        MusicManagerInjector.injectSongProgressMusicManager(binder, musicServiceManagerProvider.get());
    }

    /**
     * The only service among these targets; because get() is memoized, it and every binder
     * injected from this component drive the same manager.
     */
    public void inject(MusicAudioFloatingPlayService service) {
        MusicAudioFloatingPlayServiceMembersInjector.injectMusicServiceManager(service, musicServiceManagerProvider.get());
    }

    /**
     * The setter is named injectPlayer, yet it receives the same MusicServiceManager as the other
     * binders.
     */
    public void inject(SongAudiosBinder binder) {
        SongAudiosBinder_MembersInjector.injectPlayer(binder, musicServiceManagerProvider.get());
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * Creates a default ServiceModule when none was set and keeps it, so a second build() on
         * this builder reuses that module.
         */
        public ImServiceComponent build() {
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            return new DaggerBinderComponent(serviceModule);
        }

        /**
         * checkNotNull throws NullPointerException for null here rather than letting build() fall
         * back to the default.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }
}
