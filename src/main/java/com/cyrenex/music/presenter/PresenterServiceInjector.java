/*
 * Assigns services to package-private fields of four presenters: the player of AnchorsPresenter,
 * the service of AudioPostsPresenter, both fields of BroadcastSongsPresenter and broadcastApi of
 * SongsBroadcastPresenter. Each static setter writes one field and checks nothing. The class is a
 * MembersInjector of AnchorsPresenter only, and its injectMembers body is empty, so every field
 * here is filled only through the static setters.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.api.BroadcastApi;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.service.InviteCodeService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Static setters for the service fields of the anchor, audio-post and broadcast presenters. The
 * fields are package-private, so this class must stay in this package.
 */
public final class PresenterServiceInjector implements MembersInjector<AnchorsPresenter> {
    @InjectedFieldSignature("com.cyrenex.music.presenter.AnchorsPresenter.player")
    public static void injectAnchorsPlayer(AnchorsPresenter instance, FragmentInjector player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.AudioPostsPresenter.service")
    public static void injectAudioPostsService(AudioPostsPresenter instance, InviteCodeService service) {
        instance.service = service;
    }

    /**
     * BroadcastSongsPresenter has two setters, this one and injectBroadcastSongsMusicService; each
     * fills one field, so both must be called.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.BroadcastSongsPresenter.songOperator")
    public static void injectBroadcastSongsOperator(BroadcastSongsPresenter instance, BroadcastApi songOperator) {
        instance.songOperator = songOperator;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.BroadcastSongsPresenter.musicService")
    public static void injectBroadcastSongsMusicService(BroadcastSongsPresenter instance, InviteCodeService musicService) {
        instance.musicService = musicService;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.SongsBroadcastPresenter.broadcastApi")
    public static void injectSongsBroadcastApi(SongsBroadcastPresenter instance, BroadcastApi broadcastApi) {
        instance.broadcastApi = broadcastApi;
    }

    /**
     * Empty: passing an AnchorsPresenter here leaves its player as it was; injectAnchorsPlayer is
     * what sets it.
     */
    @Override
    public void injectMembers(AnchorsPresenter instance) {
    }
}
