/*
 * Declares the anchor, FM room and roaming-chat calls. Single results come wrapped in ResponseData
 * and lists in ContainerModelWrap. Action calls such as sendText, kickOff and sendAudio return
 * only a ResponseStatus.
 */
package com.cyrenex.music.api2;

import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.LikeResponse;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.RoamMatchInfo;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.TipsCustomMessage;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * Most calls return an Observable wrapping a response. playMusic, stopMusic, reportListenedTime and
 * reportMusicListenedTime return void, so the caller gets no result from them.
 */
public interface RoamApi {

    Observable<ResponseData<Anchor>> getAnchor(String userId);

    Observable<ContainerModelWrap<FMRoom>> getRecommendFMRooms();

    /**
     * Takes both a lastId cursor and a page number.
     */
    Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(String lastId, int page);

    Observable<ResponseData<RoamMatchInfo>> getRoamChatConfig();

    Observable<ResponseData<Anchor>> getNext(String userId);

    Observable<ContainerModelWrap<FMRoom>> searchRoamChatAnchor();

    /**
     * Pages by a scrollId cursor with a limit, as getListenedMe does.
     */
    Observable<ContainerModelWrap<User>> getConversationalUser(
            String scrollId,
            int limit);

    Observable<ResponseData<RoamMessage>> enterStudio(String studioId);

    Observable<ResponseStatus> sendText(String text);

    Observable<ResponseStatus> kickOff(String userId);

    /**
     * exitFM and enterAnchor both answer with a TipsCustomMessage.TipsMessage payload.
     */
    Observable<ResponseData<TipsCustomMessage.TipsMessage>> exitFM();

    Observable<ResponseData<TipsCustomMessage.TipsMessage>> enterAnchor(String anchorId);

    void playMusic(
            String musicId,
            String userId);

    void stopMusic(
            String musicId,
            String userId);

    /**
     * The source comes first here, followed by scrollId and limit.
     */
    Observable<ContainerModelWrap<User>> getListenedMe(int source,
                                           String scrollId,
                                           int limit);

    Observable<ContainerModelWrap<RoamStatus>> getRoamStatus();

    /**
     * Durations are passed as long milliseconds, here and in reportMusicListenedTime.
     */
    void reportListenedTime(
            String anchorId,
            long durationTimeMillis);

    /**
     * Takes an fmStatusId and a title, and answers with an FMRoom in ResponseData.
     */
    Observable<ResponseData<FMRoom>> startFM(
            String fmStatusId,
            String title);

    Observable<ResponseData<LikeResponse>> sayHi();

    /**
     * mode 1 stars an audio signal by key; any other mode stars a song.
     */
    Observable<ResponseData<LikeResponse>> starSongOrAudio(
            String anchorId,
            String key,
            int likeCount,
            int mode);

    /**
     * Carries an int mode and a url besides the anchor id and the duration.
     */
    void reportMusicListenedTime(
            String anchorId,
            String url,
            long durationTimeMillis,
            int mode);

    Observable<ResponseStatus> sendAudio(String audioKey);
}
