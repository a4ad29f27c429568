/*
 * Static setters that each write one dependency into one field of a record presenter. AudioApi
 * goes to AudioMusicRecordPresenter, AudioPresenter and AudiosPresenter. PostApi goes to the post
 * and mail record presenters, UserApi to AudioPostRecordPresenter, and UserService to the post,
 * mail and audios presenters. Because the setters assign fields directly from this class, those
 * fields must not be private.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.UserService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class RecordPresenterMembersInjector implements MembersInjector<AudioMailRecordPresenter> {
    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioMusicRecordPresenter.mAudioClients")
    public static void injectMusicAudioClients(AudioMusicRecordPresenter instance, AudioApi audioClient) {
        instance.musicRecordApi = audioClient;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioPresenter.mAudioClients")
    public static void injectAudioPresenterClients(AudioPresenter instance, AudioApi audioApi) {
        instance.audioApi = audioApi;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudiosPresenter.mAudioClients")
    public static void injectAudiosPresenterClients(AudiosPresenter instance, AudioApi audioClient) {
        // AudiosPresenter.load calls getAudios on this field, so it has to be set before load
        // runs.
        instance.audioClient = audioClient;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioPostRecordPresenter.mPostsClient")
    public static void injectPostRecordPostsClient(AudioPostRecordPresenter instance, PostApi postsClient) {
        // Fills api on AudioPostRecordPresenter. The mail setter below writes a field of the same
        // name on its own class.
        instance.api = postsClient;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioPostRecordPresenter.mUserClients")
    public static void injectPostRecordUserClients(AudioPostRecordPresenter instance, UserApi userClients) {
        // The UserApi lands in userApi. PostRecordResultConsumer passes that field to
        // sendPostEchoMessage, so changing its type breaks the reply notice.
        instance.userApi = userClients;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioPostRecordPresenter.mUserService")
    public static void injectPostRecordUserService(AudioPostRecordPresenter instance, UserService userService) {
        // PostRecordResultConsumer reads this service to compare the login user with the owner of
        // the parent post.
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudiosPresenter.mUserService")
    public static void injectAudiosUserService(AudiosPresenter instance, UserService userService) {
        // AudiosPresenter.getIsMine calls getLoginUser on this service.
        instance.userService = userService;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioMailRecordPresenter.mPostsClient")
    public static void injectMailRecordPostsClient(AudioMailRecordPresenter instance, PostApi postsClient) {
        instance.api = postsClient;
    }

    @InjectedFieldSignature("com.cyrenex.music.record.presenter.AudioMailRecordPresenter.mUserService")
    public static void injectMailRecordUserService(AudioMailRecordPresenter instance, UserService mUserService) {
        instance.userService = mUserService;
    }

    @Override
    public void injectMembers(AudioMailRecordPresenter instance) {
    }
}
