package com.cyrenex.music.binder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.cyrenex.music.service.MusicServiceManager;

/**
 * Dagger members injector that sets the music manager on AnchorPlayingStatusBinder. The static
 * helpers set the same dependency on other binders.
 */
public final class MusicManagerInjector
        implements MembersInjector<com.cyrenex.music.binder.AnchorPlayingStatusBinder> {
    private final Provider<MusicServiceManager> musicManagerProvider;

    public MusicManagerInjector(Provider<MusicServiceManager> musicManagerProvider) {
        this.musicManagerProvider = musicManagerProvider;
    }

    @Override
    public void injectMembers(com.cyrenex.music.binder.AnchorPlayingStatusBinder instance) {
        // Takes one instance from the provider per call. Whether binders share it depends on the
        // provider's scope.
        injectAnchorMusicManager(instance, musicManagerProvider.get());
    }

    /**
     * Each annotation names the field being written. These fields must stay non-private and in
     * this package for the direct assignments to compile.
     */
    @InjectedFieldSignature("com.cyrenex.music.binder.AnchorPlayingStatusBinder.mMusicManager")
    public static void injectAnchorMusicManager(
            com.cyrenex.music.binder.AnchorPlayingStatusBinder instance,
            MusicServiceManager musicManager) {
        instance.mMusicManager = musicManager;
    }

    /**
     * injectMembers never calls this or the helpers below, so each of those binders needs its own
     * caller.
     */
    @InjectedFieldSignature("com.cyrenex.music.binder.FMAnchorBinder.mMusicManager")
    public static void injectFMAnchorMusicManager(
            FMAnchorBinder instance, MusicServiceManager playerService) {
        instance.mMusicManager = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.MineSongBinder.mMusicManager")
    public static void injectMineSongMusicManager(
            MineSongBinder instance, MusicServiceManager player) {
        instance.mMusicManager = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.MineSongMenuBinder.mMusicManager")
    public static void injectMineSongMenuMusicManager(
            MineSongMenuBinder instance, MusicServiceManager player) {
        instance.mMusicManager = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.PlayTogetherSongsSwitchBinder.mMusicManager")
    public static void injectPlayTogetherMusicManager(
            PlayTogetherSongsSwitchBinder instance, MusicServiceManager playerService) {
        instance.mMusicManager = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.RoamSongPlayBinder.mMusicManager")
    public static void injectRoamSongPlayMusicManager(
            RoamSongPlayBinder instance, MusicServiceManager player) {
        instance.mMusicManager = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.RoamSongsSwitchBinder.mMusicManager")
    public static void injectRoamSongsSwitchMusicManager(
            RoamSongsSwitchBinder instance, MusicServiceManager player) {
        instance.mMusicManager = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.SongProgressBinder.mMusicManager")
    public static void injectSongProgressMusicManager(
            SongProgressBinder instance, MusicServiceManager playerService) {
        instance.mMusicManager = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.SongsSwitchBinder.mMusicManager")
    public static void injectSongsSwitchMusicManager(
            SongsSwitchBinder instance, MusicServiceManager playerService) {
        instance.mMusicManager = playerService;
    }

    /**
     * Here the target field is mMusicServiceManager, not mMusicManager.
     */
    @InjectedFieldSignature("com.cyrenex.music.binder.PostsBinder.mMusicServiceManager")
    public static void injectPostsMusicServiceManager(
            PostsBinder instance, MusicServiceManager musicService) {
        instance.mMusicServiceManager = musicService;
    }
}
