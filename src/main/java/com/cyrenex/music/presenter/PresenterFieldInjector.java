/*
 * Supplies dependency-injection setters for a set of presenter classes. Each static method takes a
 * presenter instance and one dependency, either an API client or a UserService, and stores it in a
 * single field of that instance without checking it, so a null argument is stored as is. The
 * methods share no state and do not depend on one another, so they can be called in any order. A
 * presenter gets a dependency only when the matching method is called on it. Each method carries a
 * Dagger field-signature annotation naming a field, while its body writes the field shown in the
 * assignment.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PresenterFieldInjector implements MembersInjector<FMRoomsPresenter> {

    // Fields are set through the static inject methods below.
    @Override
    public void injectMembers(FMRoomsPresenter instance) {
    }

    /**
     * The RoamApi is stored in fmRoomService. FMRoomsPresenter is the only presenter named in this
     * class's type parameter, but its field is still set here, not by injectMembers.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.FMRoomsPresenter.mAnchorClients")
    public static void injectFMRoomsAnchorClients(FMRoomsPresenter instance, RoamApi anchorClients) {
        instance.fmRoomService = anchorClients;
    }

    /**
     * MineSongsMenuPresenter takes two dependencies, a SongApi here and a UserService below, each
     * through its own call; neither method reads or sets the other field.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsMenuPresenter.mSongClients")
    public static void injectMineSongsMenuSongClients(MineSongsMenuPresenter instance, SongApi songClients) {
        instance.songApi = songClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsMenuPresenter.mUserService")
    public static void injectMineSongsMenuUserService(MineSongsMenuPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * MineSongsPresenter is filled by three separate calls, for a RoamApi, an AudioApi and a
     * UserService; a field whose method is not called keeps whatever value it already held.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsPresenter.mAnchorClients")
    public static void injectMineSongsAnchorClients(MineSongsPresenter instance, RoamApi anchorClients) {
        instance.roamApi = anchorClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsPresenter.mAudioClients")
    public static void injectMineSongsAudioClients(MineSongsPresenter instance, AudioApi audioClients) {
        instance.audioApi = audioClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsPresenter.mUserService")
    public static void injectMineSongsUserService(MineSongsPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.PicHolderPresenter.mUserService")
    public static void injectPicHolderUserService(PicHolderPresenter instance, UserService userService) {
        instance.service = userService;
    }

    /**
     * The SongApi argument is written to the singerApi field; SingersPresenter uses the same
     * pairing of SongApi and singerApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.PopularSingersPresenter.mSongClients")
    public static void injectPopularSingersSongClients(PopularSingersPresenter instance, SongApi songClients) {
        instance.singerApi = songClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.PopularSingersPresenter.mUserService")
    public static void injectPopularSingersUserService(PopularSingersPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * RecommendAnchorPresenter takes three dependencies: a RoamApi into anchorService, a UserApi
     * into userApi and a UserService into userManager.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mAnchorClients")
    public static void injectRecommendAnchorAnchorClients(RecommendAnchorPresenter instance, RoamApi anchorClients) {
        instance.anchorService = anchorClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mUserClients")
    public static void injectRecommendAnchorUserClients(RecommendAnchorPresenter instance, UserApi userClients) {
        instance.userApi = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mUserService")
    public static void injectRecommendAnchorUserService(RecommendAnchorPresenter instance, UserService userService) {
        instance.userManager = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendFMAnchorsPresenter.mUserClients")
    public static void injectRecommendFMAnchorsUserClients(RecommendFMAnchorsPresenter instance, UserApi userClients) {
        instance.userApi = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendFMAnchorsPresenter.mUserService")
    public static void injectRecommendFMAnchorsUserService(RecommendFMAnchorsPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * RoamStatusPresenter takes a RoamApi and a UserService, each written by its own method into
     * roamApi and userService.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RoamStatusPresenter.mAnchorClients")
    public static void injectRoamStatusAnchorClients(RoamStatusPresenter instance, RoamApi anchorClients) {
        instance.roamApi = anchorClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.RoamStatusPresenter.mUserService")
    public static void injectRoamStatusUserService(RoamStatusPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.SingersPresenter.mSongClients")
    public static void injectSingersSongClients(SingersPresenter instance, SongApi songClients) {
        instance.singerApi = songClients;
    }

    /**
     * SongFeedsPresenter receives only a UserService from this class.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.SongFeedsPresenter.mUserService")
    public static void injectSongFeedsUserService(SongFeedsPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * SongPresenter receives only a SongApi, stored in songApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.SongPresenter.mSongClients")
    public static void injectSongPresenterSongClients(SongPresenter instance, SongApi songClients) {
        instance.songApi = songClients;
    }

    /**
     * UserPresenter's UserApi is kept in userClients, alongside the UserService set by the next
     * method.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.UserPresenter.mUserClients")
    public static void injectUserPresenterUserClients(UserPresenter instance, UserApi userClients) {
        instance.userClients = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.UserPresenter.mUserService")
    public static void injectUserPresenterUserService(UserPresenter instance, UserService userService) {
        instance.userService = userService;
    }
}
