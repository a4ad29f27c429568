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
 * Most calls return an Observable wrapping a response. updateRoamSetting, setRoamNotice, updateRoamTime and
 * reportRoamEvent return void, so the caller gets no result from them.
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

    Observable<ContainerModelWrap<User>> getConversationalUser(
            String anchorId,
            int page);

    Observable<ResponseData<RoamMessage>> getRoamRecord(String anchorId);

    Observable<ResponseStatus> exitRoam(String anchorId);

    Observable<ResponseStatus> closeRoam(String anchorId);

    Observable<ResponseData<TipsCustomMessage.TipsMessage>> getRoamTags();

    Observable<ResponseData<TipsCustomMessage.TipsMessage>> getRoamTagsOf(String roomId);

    void updateRoamSetting(
            String anchorId,
            String traitTags);

    void setRoamNotice(
            String anchorId,
            String announcement);

    /**
     * The page comes first here, followed by roomId and fetchSize.
     */
    Observable<ContainerModelWrap<User>> getRoamUser(int page,
                                           String roomId,
                                           int fetchSize);

    Observable<ContainerModelWrap<RoamStatus>> getRoamStatus2();

    void updateRoamTime(
            String channelId,
            long lastChatTimestamp);

    Observable<ResponseData<FMRoom>> getRoamRoom(
            String channelId,
            String anchorId);

    Observable<ResponseData<LikeResponse>> sayHi();

    /**
     * Pages by both lastId and page, with an explicit size. channelTypes is passed as a single
     * String.
     */
    Observable<ResponseData<LikeResponse>> getRoamHistory(
            String lastId,
            String channelTypes,
            int page,
            int size);

    void reportRoamEvent(
            String channelId,
            String event,
            long duration,
            int delay);

    Observable<ResponseStatus> kickRoamUser(String id);
}
