package com.cyrenex.music.api;

import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamCallResult;
import com.cyrenex.music.model.RoamChatConfig;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.RoomsModel;
import com.cyrenex.music.model.SelectableCategory;
import com.cyrenex.music.model.StarResult;
import com.cyrenex.music.model.TipsCustomMessage;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * Roam calls, chat, FM rooms and anchors. The void methods give the caller nothing to observe.
 * Every other method returns an Observable of a ModelWrap, ContainerModelWrap or BaseModelWrap.
 */
public interface RoamApi {

    /**
     * satisfaction is passed as a plain int, and no range is checked here.
     */
    Observable<BaseModelWrap> rateRoamCall(int satisfaction);

    /**
     * Anchor id, age and gender travel as ints next to the String type and session.
     */
    Observable<ModelWrap<StarResult>> starRoam(String type, String sessionId, int anchorId, int anchorAge, int anchorGender);

    Observable<ContainerModelWrap<GroupModel>> getRecommendRoamChannels();

    Observable<BaseModelWrap> sendText(String text);

    Observable<ContainerModelWrap<FMRoom>> getRecommendFMRooms();

    Observable<ModelWrap<Anchor>> getNext(String type);

    Observable<BaseModelWrap> endRoamCall();

    Observable<BaseModelWrap> cancelRoamCall(String type);

    void markRoamRead(String type, long time);

    Observable<ModelWrap<TipsCustomMessage.TipsMessage>> getUserRoamTips(String serviceId);

    /**
     * Returns a container of statuses rather than a single model.
     */
    Observable<ContainerModelWrap<RoamStatus>> getRoamStatus2();

    void setRoamMuted(String type, boolean muted);

    Observable<ModelWrap<RoamChatConfig>> getRoamChatConfig();

    void clearRoamHistory(String type, String sessionId);

    void setRoamNote(String roamNote, String sessionId);

    Observable<ModelWrap<RoomsModel>> getRoamSetting();

    /**
     * type is an int here, but a String in most other roam calls.
     */
    Observable<ModelWrap<RoamSongAudioCallMessage>> getSongAudioCall(int type, String sessionId);

    Observable<BaseModelWrap> setRoamEnabled(boolean enableRoam);

    Observable<BaseModelWrap> blockRoamUser(String sessionId);

    Observable<ContainerModelWrap<User>> getRoamUsers(int type, String sessionType, int id);

    Observable<ModelWrap<Anchor>> queryAnchor(String type, int age, String code);

    Observable<ModelWrap<FMRoom>> enterFMRoom(String roomId, String joinSongId);

    Observable<ModelWrap<RoamSongAudioCallMessage>> startSongAudioCall(int serviceId, String sessionId, boolean answered);

    /**
     * roomId is a long here but a String in enterFMRoom and getRoamSongCall, so callers convert
     * between them.
     */
    void reportRoamEvent(String type, String eventName, long roomId, int durationSeconds);

    Observable<ModelWrap<RoamCallResult>> getRoamResult();

    Observable<ModelWrap<Anchor>> getAnchor(String type);

    /**
     * index selects the anchor position as an int.
     */
    Observable<ModelWrap<Anchor>> getRoamAnchor(String type, int index);

    Observable<ModelWrap<RoamSongAudioCallMessage>> getRoamSongCall(String roomId, String sessionId);

    Observable<ContainerModelWrap<FMRoom>> searchRoamChatAnchor();

    Observable<ModelWrap<StarResult>> sayHi();

    Observable<ContainerModelWrap<SelectableCategory>> getRoamContacts();

    Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(String sessionId, String anchorCode, int age);

    Observable<ModelWrap<TipsCustomMessage.TipsMessage>> getRoamTips();

    Observable<ModelWrap<RoamMessage>> getRoamMessage(String serviceId);

    void refreshRoam();

    Observable<ContainerModelWrap<User>> getConversationalUser(String sessionId, int index);

    Observable<ContainerModelWrap<User>> getFollowedEachOtherUsers(String repeat, int index);
}
