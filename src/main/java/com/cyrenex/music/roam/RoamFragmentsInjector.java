/*
 * Writes the fields of three roam fragments: the MusicServiceManager player of FMFragment,
 * RecommendAnchorsFMFragment and RecommendAnchorFragment, and the UserService of
 * RecommendAnchorFragment. Each static setter writes one field and checks nothing, so
 * RecommendAnchorFragment needs both of its setters called. The class is a MembersInjector of
 * FMFragment, yet its injectMembers body is empty, so every field is filled only through the
 * static setters.
 */
package com.cyrenex.music.roam;

import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Static setters for the player and user-service fields of the roam fragments in this package.
 * The fields are package-private, so this class must stay in this package.
 */
public final class RoamFragmentsInjector implements MembersInjector<FMFragment> {
    @InjectedFieldSignature("com.cyrenex.music.roam.FMFragment.player")
    public static void injectFMPlayer(FMFragment instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.RecommendAnchorsFMFragment.player")
    public static void injectRecommendAnchorsFMPlayer(RecommendAnchorsFMFragment instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.RecommendAnchorFragment.player")
    public static void injectRecommendAnchorPlayer(RecommendAnchorFragment instance, MusicServiceManager player) {
        instance.player = player;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.RecommendAnchorFragment.userService")
    public static void injectRecommendAnchorUserService(RecommendAnchorFragment instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * Empty: FMFragment's player is set by injectFMPlayer, not here.
     */
    @Override
    public void injectMembers(FMFragment instance) {
    }
}
