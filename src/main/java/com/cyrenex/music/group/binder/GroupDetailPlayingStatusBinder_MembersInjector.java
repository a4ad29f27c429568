/*
 * Fills GroupDetailPlayingStatusBinder's injected mMusicManager field from a Provider of
 * MusicServiceManager.
 */
package com.cyrenex.music.group.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GroupDetailPlayingStatusBinder_MembersInjector implements MembersInjector<GroupDetailPlayingStatusBinder> {
    private final Provider<MusicServiceManager> musicManagerProvider;

    public GroupDetailPlayingStatusBinder_MembersInjector(Provider<MusicServiceManager> musicManagerProvider) {
        this.musicManagerProvider = musicManagerProvider;
    }

    @Override
    public void injectMembers(GroupDetailPlayingStatusBinder instance) {
        // A value is taken from the provider on every injection, and whether it is shared depends
        // on the provider.
        injectMusicManager(instance, musicManagerProvider.get());
    }

    @InjectedFieldSignature("com.cyrenex.music.group.binder.GroupDetailPlayingStatusBinder.mMusicManager")
    public static void injectMusicManager(GroupDetailPlayingStatusBinder instance, MusicServiceManager mMusicManager) {
        instance.mMusicManager = mMusicManager;
    }
}
