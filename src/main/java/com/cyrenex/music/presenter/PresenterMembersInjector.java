/*
 * Static field-injection helpers in the Dagger MembersInjector style. Each takes a presenter and
 * one API client or UserService and assigns it straight to a package-visible field, with no null
 * check, overwriting any earlier value. The InjectedFieldSignature strings name fields such as
 * mAnchorClients, while the bodies write fields like roamApi or anchorService, so the body decides
 * the target. No two helpers write the same field of the same presenter, so call order does not
 * matter.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PresenterMembersInjector implements MembersInjector<AnchorPresenter> {
    /**
     * UserSearchPresenter needs this call and injectUserSearchUserClient to have both its user
     * service and user API set.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.UserSearchPresenter.mUserService")
    public static void injectUserSearchUserService(UserSearchPresenter userSearchPresenter, UserService userService) {
        userSearchPresenter.userService = userService;
    }

    /**
     * One of two AnchorPresenter helpers; the other, injectAnchorPresenterSongClient, supplies the
     * SongApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.AnchorPresenter.mAnchorClients")
    public static void injectAnchorPresenterAnchorClients(AnchorPresenter anchorPresenter, RoamApi roamApi) {
        anchorPresenter.roamApi = roamApi;
    }

    /**
     * The RoamApi goes into a field named fmRoomService; injectFMRoomsUserClients fills the
     * presenter's UserApi separately.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.FMRoomsPresenter.mAnchorClients")
    public static void injectFMRoomsAnchorClients(FMRoomsPresenter fMRoomsPresenter, RoamApi roamApi) {
        fMRoomsPresenter.fmRoomService = roamApi;
    }

    /**
     * MinePresenter gets only this RoamApi from the helpers here.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MinePresenter.mAnchorClients")
    public static void injectMineAnchorClients(MinePresenter minePresenter, RoamApi roamApi) {
        minePresenter.roamApi = roamApi;
    }

    /**
     * First of three MineSongsPresenter helpers, with injectMineSongsAudioClients and
     * injectMineSongsUserService.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsPresenter.mAnchorClients")
    public static void injectMineSongsAnchorClients(MineSongsPresenter mineSongsPresenter, RoamApi roamApi) {
        mineSongsPresenter.roamApi = roamApi;
    }

    /**
     * RecommendAnchorPresenter receives its RoamApi as anchorService; three more helpers set its
     * SongApi, UserApi and UserService.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mAnchorClients")
    public static void injectRecommendAnchorAnchorClients(RecommendAnchorPresenter recommendAnchorPresenter, RoamApi roamApi) {
        recommendAnchorPresenter.anchorService = roamApi;
    }

    /**
     * Pairs with injectRoamStatusUserService to complete RoamStatusPresenter's two injected
     * fields.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RoamStatusPresenter.mAnchorClients")
    public static void injectRoamStatusAnchorClients(RoamStatusPresenter roamStatusPresenter, RoamApi roamApi) {
        roamStatusPresenter.roamApi = roamApi;
    }

    /**
     * AudioApi appears only in this helper, for MineSongsPresenter.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsPresenter.mAudioClients")
    public static void injectMineSongsAudioClients(MineSongsPresenter mineSongsPresenter, AudioApi audioApi) {
        mineSongsPresenter.audioApi = audioApi;
    }

    /**
     * Pairs with injectMineSongsMenuUserService for MineSongsMenuPresenter.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsMenuPresenter.mSongClients")
    public static void injectMineSongsMenuSongClients(MineSongsMenuPresenter mineSongsMenuPresenter, SongApi songApi) {
        mineSongsMenuPresenter.songApi = songApi;
    }

    /**
     * The SongApi is stored as singerApi here, the same field name SingersPresenter uses.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.PopularSingersPresenter.mSongClients")
    public static void injectPopularSingersSongClients(PopularSingersPresenter popularSingersPresenter, SongApi songApi) {
        popularSingersPresenter.singerApi = songApi;
    }

    /**
     * SongApi becomes anchorSongService, kept apart from the RoamApi held in anchorService.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mSongClients")
    public static void injectRecommendAnchorSongClients(RecommendAnchorPresenter recommendAnchorPresenter, SongApi songApi) {
        recommendAnchorPresenter.anchorSongService = songApi;
    }

    /**
     * SingersPresenter has just this SongApi among the helpers here.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.SingersPresenter.mSongClients")
    public static void injectSingersSongClients(SingersPresenter singersPresenter, SongApi songApi) {
        singersPresenter.singerApi = songApi;
    }

    /**
     * SongPresenter is set through this single helper.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.SongPresenter.mSongClients")
    public static void injectSongSongClients(SongPresenter songPresenter, SongApi songApi) {
        songPresenter.songApi = songApi;
    }

    /**
     * The annotation names mUserClient, singular, while the field written is userClients.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.UserSearchPresenter.mUserClient")
    public static void injectUserSearchUserClient(UserSearchPresenter userSearchPresenter, UserApi userApi) {
        userSearchPresenter.userClients = userApi;
    }

    /**
     * Second FMRoomsPresenter helper; its RoamApi comes from injectFMRoomsAnchorClients.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.FMRoomsPresenter.mUserClients")
    public static void injectFMRoomsUserClients(FMRoomsPresenter fMRoomsPresenter, UserApi userApi) {
        fMRoomsPresenter.userApi = userApi;
    }

    /**
     * RecommendAnchorPresenter's UserApi lands in userApi; injectRecommendAnchorUserService sets
     * its UserService.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mUserClients")
    public static void injectRecommendAnchorUserClients(RecommendAnchorPresenter recommendAnchorPresenter, UserApi userApi) {
        recommendAnchorPresenter.userApi = userApi;
    }

    /**
     * Pairs with injectRecommendFMAnchorsUserService for RecommendFMAnchorsPresenter.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendFMAnchorsPresenter.mUserClients")
    public static void injectRecommendFMAnchorsUserClients(RecommendFMAnchorsPresenter recommendFMAnchorsPresenter, UserApi userApi) {
        recommendFMAnchorsPresenter.userApi = userApi;
    }

    /**
     * UserPresenter keeps its UserApi in userClients, the same field name UserSearchPresenter
     * uses.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.UserPresenter.mUserClients")
    public static void injectUserUserClients(UserPresenter userPresenter, UserApi userApi) {
        userPresenter.userClients = userApi;
    }

    /**
     * Second MineSongsMenuPresenter field, next to songApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsMenuPresenter.mUserService")
    public static void injectMineSongsMenuUserService(MineSongsMenuPresenter mineSongsMenuPresenter, UserService userService) {
        mineSongsMenuPresenter.userService = userService;
    }

    /**
     * Third MineSongsPresenter field, beside roamApi and audioApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.MineSongsPresenter.mUserService")
    public static void injectMineSongsUserService(MineSongsPresenter mineSongsPresenter, UserService userService) {
        mineSongsPresenter.userService = userService;
    }

    /**
     * PicHolderPresenter keeps the UserService as service. PicUploadCallback reads
     * presenter.service.getCurrentUser() for its failure and retry log lines, so this must run
     * before an upload reports either.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.PicHolderPresenter.mUserService")
    public static void injectPicHolderUserService(PicHolderPresenter picHolderPresenter, UserService userService) {
        picHolderPresenter.service = userService;
    }

    /**
     * Pairs with injectPopularSingersSongClients, which fills singerApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.PopularSingersPresenter.mUserService")
    public static void injectPopularSingersUserService(PopularSingersPresenter popularSingersPresenter, UserService userService) {
        popularSingersPresenter.userService = userService;
    }

    /**
     * Fourth RecommendAnchorPresenter helper; its UserService field is named userManager.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendAnchorPresenter.mUserService")
    public static void injectRecommendAnchorUserService(RecommendAnchorPresenter recommendAnchorPresenter, UserService userService) {
        recommendAnchorPresenter.userManager = userService;
    }

    /**
     * Sits alongside the userApi set by injectRecommendFMAnchorsUserClients.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RecommendFMAnchorsPresenter.mUserService")
    public static void injectRecommendFMAnchorsUserService(RecommendFMAnchorsPresenter recommendFMAnchorsPresenter, UserService userService) {
        recommendFMAnchorsPresenter.userService = userService;
    }

    /**
     * RoamStatusPresenter's second field, beside roamApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.RoamStatusPresenter.mUserService")
    public static void injectRoamStatusUserService(RoamStatusPresenter roamStatusPresenter, UserService userService) {
        roamStatusPresenter.userService = userService;
    }

    /**
     * SongFeedsPresenter is set through this single helper.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.SongFeedsPresenter.mUserService")
    public static void injectSongFeedsUserService(SongFeedsPresenter songFeedsPresenter, UserService userService) {
        songFeedsPresenter.userService = userService;
    }

    /**
     * Completes UserPresenter alongside injectUserUserClients.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.UserPresenter.mUserService")
    public static void injectUserUserService(UserPresenter userPresenter, UserService userService) {
        userPresenter.userService = userService;
    }

    /**
     * Together with injectAnchorPresenterAnchorClients, these are the two fields this class writes
     * on AnchorPresenter.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.AnchorPresenter.mSongClient")
    public static void injectAnchorPresenterSongClient(AnchorPresenter anchorPresenter, SongApi songApi) {
        anchorPresenter.songApi = songApi;
    }

    /**
     * PostPresenter takes three injected fields: postApi here, then userService and userApi from
     * the next two helpers.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.PostPresenter.postApi")
    public static void injectPostPostApi(PostPresenter postPresenter, PostApi postApi) {
        postPresenter.postApi = postApi;
    }

    /**
     * For PostPresenter the annotation names match the written fields, unlike the helpers above.
     */
    @InjectedFieldSignature("com.cyrenex.music.presenter.PostPresenter.userService")
    public static void injectPostUserService(PostPresenter postPresenter, UserService userService) {
        postPresenter.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.presenter.PostPresenter.userApi")
    public static void injectPostUserApi(PostPresenter postPresenter, UserApi userApi) {
        postPresenter.userApi = userApi;
    }

    /**
     * The instance is left as is; AnchorPresenter's roamApi and songApi are set by its two static
     * helpers, which this method does not call.
     */
    @Override
    public void injectMembers(AnchorPresenter instance) {
    }
}
