package com.cyrenex.music.api2;

import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.LikeResponse;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.RoamMatchInfo;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.TipsAction;
import com.cyrenex.music.model.User;

import io.reactivex.k;

/**
 * Most calls return a k wrapping a response. updateRoamSetting, setRoamNotice, updateRoamTime and
 * reportRoamEvent return void, so the caller gets no result from them.
 */
public interface RoamApi {

    k<ResponseData<Anchor>> getAnchor(String userId);

    k<ContainerResponse<FMRoom>> getRecommendFMRooms();

    /**
     * Takes both a lastId cursor and a page number.
     */
    k<ContainerResponse<Anchor>> getRecommendAnchors(String lastId, int page);

    k<ResponseData<RoamMatchInfo>> getRoamChatConfig();

    k<ResponseData<Anchor>> getNext(String userId);

    k<ContainerResponse<FMRoom>> searchRoamChatAnchor();

    k<ContainerResponse<User>> getConversationalUser(
            String anchorId,
            int page);

    k<ResponseData<RoamMessage>> getRoamRecord(String anchorId);

    k<ResponseStatus> exitRoam(String anchorId);

    k<ResponseStatus> closeRoam(String anchorId);

    k<ResponseData<TipsAction.TipsPayload>> getRoamTags();

    k<ResponseData<TipsAction.TipsPayload>> getRoamTagsOf(String roomId);

    void updateRoamSetting(
            String anchorId,
            String traitTags);

    void setRoamNotice(
            String anchorId,
            String announcement);

    /**
     * The page comes first here, followed by roomId and fetchSize.
     */
    k<ContainerResponse<User>> getRoamUser(int page,
                                           String roomId,
                                           int fetchSize);

    k<ContainerResponse<RoamStatus>> getRoamStatus2();

    void updateRoamTime(
            String channelId,
            long lastChatTimestamp);

    k<ResponseData<FMRoom>> getRoamRoom(
            String channelId,
            String anchorId);

    k<ResponseData<LikeResponse>> sayHi();

    /**
     * Pages by both lastId and page, with an explicit size. channelTypes is passed as a single
     * String.
     */
    k<ResponseData<LikeResponse>> getRoamHistory(
            String lastId,
            String channelTypes,
            int page,
            int size);

    void reportRoamEvent(
            String channelId,
            String event,
            long duration,
            int delay);

    k<ResponseStatus> kickRoamUser(String id);
}
