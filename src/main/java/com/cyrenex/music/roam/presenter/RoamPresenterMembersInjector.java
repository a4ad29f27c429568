/*
 * Static setters that hand API clients and services to the roam presenters, each writing one field
 * on the given instance. Seven presenters receive a RoamApi, seven a UserApi and seven a
 * UserService. Only GroupsPresenter and GroupsSquarePresenter receive a ChannelApi, and only
 * RoomMineMessagesPresenter receives a MusicServiceManager. The setters share no state and do not
 * depend on each other, so they can run in any order. A presenter is ready only once each setter
 * for its fields has been called.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class RoamPresenterMembersInjector implements MembersInjector<GroupsPresenter> {

    /**
     * RoamApi goes to roamApi in each of these presenters. Check the target
     * presenter before moving a setter.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.MusicCallManagerPresenter.mAnchorClients")
    public static void injectMusicCallManagerAnchorClients(MusicCallManagerPresenter instance, RoamApi roamApi) {
        // Each setter assigns directly with no check, so passing null stores null in the field.
        instance.roamApi = roamApi;
    }

    /**
     * The signature string names mAnchorClients, but the field actually written is roamApi; the
     * assignment is what counts.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.PlayTogetherPresenter.mAnchorClients")
    public static void injectPlayTogetherAnchorClients(PlayTogetherPresenter instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    /**
     * RoamPresenter gets roamApi and userApi here, but no userService.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamPresenter.mAnchorClients")
    public static void injectRoamAnchorClients(RoamPresenter instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongFinishPresenter.mAnchorClients")
    public static void injectRoamSongFinishAnchorClients(RoamSongFinishPresenter instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    /**
     * RoamSongsPresenter receives all three: roamApi, userApi and userService.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongsPresenter.mAnchorClients")
    public static void injectRoamSongsAnchorClients(RoamSongsPresenter instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    /**
     * RoomMineMessagesPresenter gets the most fields of any presenter here: roamApi, userApi,
     * userService and player.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter.mAnchorClients")
    public static void injectRoomMineMessagesAnchorClients(RoomMineMessagesPresenter instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    /**
     * RoomReceivedMessagesPresenter receives only roamApi from this class.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomReceivedMessagesPresenter.mAnchorClients")
    public static void injectRoomReceivedMessagesAnchorClients(RoomReceivedMessagesPresenter instance, RoamApi roamApi) {
        instance.roamApi = roamApi;
    }

    /**
     * ChannelApi is written to groupApi; the signature string calls the field mChannelClient.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.GroupsPresenter.mChannelClient")
    public static void injectGroupsChannelClient(GroupsPresenter instance, ChannelApi groupApi) {
        instance.groupApi = groupApi;
    }

    /**
     * GroupsSquarePresenter receives only groupApi from this class.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.GroupsSquarePresenter.mChannelClient")
    public static void injectGroupsSquareChannelClient(GroupsSquarePresenter instance, ChannelApi groupApi) {
        instance.groupApi = groupApi;
    }

    /**
     * The MusicServiceManager is written to the field player, not to a field named after the
     * service.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter.mMusicServiceManager")
    public static void injectRoomMineMessagesMusicServiceManager(RoomMineMessagesPresenter instance, MusicServiceManager musicServiceManager) {
        instance.player = musicServiceManager;
    }

    /**
     * UserApi is stored as userApi in each
     * presenter.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.PlayTogetherPresenter.mUserClients")
    public static void injectPlayTogetherUserClients(PlayTogetherPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    /**
     * The signature string names mUserClients for each UserApi setter, while the field written is
     * userApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamPresenter.mUserClients")
    public static void injectRoamUserClients(RoamPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongFinishPresenter.mUserClients")
    public static void injectRoamSongFinishUserClients(RoamSongFinishPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    /**
     * RoamSongFinishTooSoonPresenter gets userApi and userService but no roamApi.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter.mUserClients")
    public static void injectRoamSongFinishTooSoonUserClients(RoamSongFinishTooSoonPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongsPresenter.mUserClients")
    public static void injectRoamSongsUserClients(RoamSongsPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    /**
     * RoomChatPresenter likewise receives userApi and userService only.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomChatPresenter.mUserClients")
    public static void injectRoomChatUserClients(RoomChatPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter.mUserClients")
    public static void injectRoomMineMessagesUserClients(RoomMineMessagesPresenter instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    /**
     * UserService goes to userService in each of these
     * presenters.
     */
    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.MusicCallManagerPresenter.mUserService")
    public static void injectMusicCallManagerUserService(MusicCallManagerPresenter instance, UserService userService) {
        // MusicCallManagerPresenter gets roamApi and userService, and no userApi setter targets
        // it.
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.PlayTogetherPresenter.mUserService")
    public static void injectPlayTogetherUserService(PlayTogetherPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongFinishPresenter.mUserService")
    public static void injectRoamSongFinishUserService(RoamSongFinishPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter.mUserService")
    public static void injectRoamSongFinishTooSoonUserService(RoamSongFinishTooSoonPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoamSongsPresenter.mUserService")
    public static void injectRoamSongsUserService(RoamSongsPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomChatPresenter.mUserService")
    public static void injectRoomChatUserService(RoomChatPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter.mUserService")
    public static void injectRoomMineMessagesUserService(RoomMineMessagesPresenter instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * For a GroupsPresenter this method leaves the instance untouched; its groupApi comes from
     * injectGroupsChannelClient.
     */
    @Override
    public void injectMembers(GroupsPresenter instance) {
    }
}
