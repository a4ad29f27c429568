/*
 * Provides static setters that place a RobotApi, UserService or UserApi into package-visible
 * fields of the robot chat, chat record, friend tags and setting presenters, each tagged with the
 * field it fills. injectMembers takes a RobotChatPresenter but leaves it unchanged, so those
 * fields are filled only when callers invoke the static methods directly, one per field.
 */
package com.cyrenex.music.robot.presenter;

import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class RobotPresenterInjector implements MembersInjector<RobotChatPresenter> {
    @InjectedFieldSignature("com.cyrenex.music.robot.presenter.RobotChatPresenter.chatService")
    public static void injectChatRobotClient(RobotChatPresenter robotChatPresenter,
            RobotApi robotApi) {
        // Plain assignment with no null check; whatever instance the caller passes, including
        // null, becomes the presenter's chat client.
        robotChatPresenter.chatService = robotApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.robot.presenter.RobotChatRecordPresenter.api")
    public static void injectChatRecordRobotClient(RobotChatRecordPresenter robotChatRecordPresenter,
            RobotApi robotApi) {
        robotChatRecordPresenter.api = robotApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.robot.presenter.RobotFriendTagsPresenter.api")
    public static void injectFriendTagsRobotClient(RobotFriendTagsPresenter robotFriendTagsPresenter,
            RobotApi robotApi) {
        robotFriendTagsPresenter.api = robotApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.robot.presenter.RobotSettingPresenter.mRobotClient")
    public static void injectSettingRobotClient(RobotSettingPresenter robotSettingPresenter,
            RobotApi robotApi) {
        // This is the client RobotSettingPresenter uses for both loading and saving, so it must be
        // set before load or any toggle runs.
        robotSettingPresenter.mRobotClient = robotApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.robot.presenter.RobotChatPresenter.userService")
    public static void injectChatUserService(RobotChatPresenter robotChatPresenter, UserService userService) {
        robotChatPresenter.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.robot.presenter.RobotChatPresenter.userApi")
    public static void injectChatUserClients(RobotChatPresenter robotChatPresenter, UserApi userApi) {
        robotChatPresenter.userApi = userApi;
    }

    public final void injectMembers(RobotChatPresenter instance) {
    }
}
