/*
 * Dagger MembersInjector for AnchorPlayingStatusBinder that also holds static setters for the
 * MusicServiceManager field of several other binders. injectMembers takes one instance from the
 * provider and assigns it to the anchor binder's mMusicManager. Each static method assigns the
 * given service to one field of one binder type and can be called without an injector instance.
 * The @InjectedFieldSignature annotations name the class and field each setter fills, and those
 * fields must stay non-private for these direct assignments to compile.
 */
package com.cyrenex.music.binder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.cyrenex.music.service.MusicServiceManager;

public final class MusicManagerInjector
        implements MembersInjector<com.cyrenex.music.binder.AnchorPlayingStatusBinder> {
    /**
     * Queried once per injectMembers call; whether it hands back a shared instance depends on how
     * the provider is bound.
     */
    private final Provider<MusicServiceManager> musicManagerProvider;

    public MusicManagerInjector(Provider<MusicServiceManager> musicManagerProvider) {
        this.musicManagerProvider = musicManagerProvider;
    }

    @Override
    public void injectMembers(com.cyrenex.music.binder.AnchorPlayingStatusBinder instance) {
        // Through the MembersInjector path, only the anchor binder's field is set.
        injectAnchorMusicManager(instance, musicManagerProvider.get());
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.AnchorPlayingStatusBinder.mMusicManager")
    public static void injectAnchorMusicManager(
            com.cyrenex.music.binder.AnchorPlayingStatusBinder instance,
            MusicServiceManager musicManager) {
        instance.mMusicManager = musicManager;
    }

    /**
     * The remaining setters differ only in target class and field name (playerService, player or
     * musicService).
     */
    @InjectedFieldSignature("com.cyrenex.music.binder.FMAnchorBinder.playerService")
    public static void injectFMAnchorMusicManager(
            FMAnchorBinder instance, MusicServiceManager playerService) {
        instance.playerService = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.MineSongBinder.player")
    public static void injectMineSongMusicManager(
            MineSongBinder instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.MineSongMenuBinder.player")
    public static void injectMineSongMenuMusicManager(
            MineSongMenuBinder instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.PlayTogetherPlayerBinder.playerService")
    public static void injectPlayTogetherMusicManager(
            PlayTogetherPlayerBinder instance, MusicServiceManager playerService) {
        instance.playerService = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.SongPlayBinder.player")
    public static void injectRoamSongPlayMusicManager(
            SongPlayBinder instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.RoamSongLikeBinder.player")
    public static void injectRoamSongsSwitchMusicManager(
            RoamSongLikeBinder instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.SongProgressBinder.playerService")
    public static void injectSongProgressMusicManager(
            SongProgressBinder instance, MusicServiceManager playerService) {
        instance.playerService = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.AnchorPlayerBinder.playerService")
    public static void injectSongsSwitchMusicManager(
            AnchorPlayerBinder instance, MusicServiceManager playerService) {
        instance.playerService = playerService;
    }

    @InjectedFieldSignature("com.cyrenex.music.binder.PostsBinder.musicService")
    public static void injectPostsMusicServiceManager(
            PostsBinder instance, MusicServiceManager musicService) {
        instance.musicService = musicService;
    }
}
