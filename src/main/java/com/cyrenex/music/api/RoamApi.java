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

import io.reactivex.k;

/**
 * Roam calls, chat, FM rooms and anchors. The void methods give the caller nothing to observe.
 * Every other method returns a k of a ModelWrap, ContainerModelWrap or BaseModelWrap.
 */
public interface RoamApi {

    /**
     * satisfaction is passed as a plain int, and no range is checked here.
     */
    k<BaseModelWrap> rateRoamCall(int satisfaction);

    /**
     * Anchor id, age and gender travel as ints next to the String type and session.
     */
    k<ModelWrap<StarResult>> starRoam(String type, String sessionId, int anchorId, int anchorAge, int anchorGender);

    k<ContainerModelWrap<GroupModel>> getRecommendRoamChannels();

    k<BaseModelWrap> sendText(String text);

    k<ContainerModelWrap<FMRoom>> getRecommendFMRooms();

    k<ModelWrap<Anchor>> getNext(String type);

    k<BaseModelWrap> endRoamCall();

    k<BaseModelWrap> cancelRoamCall(String type);

    void markRoamRead(String type, long time);

    k<ModelWrap<TipsCustomMessage.TipsMessage>> getUserRoamTips(String serviceId);

    /**
     * Returns a container of statuses rather than a single model.
     */
    k<ContainerModelWrap<RoamStatus>> getRoamStatus2();

    void setRoamMuted(String type, boolean muted);

    k<ModelWrap<RoamChatConfig>> getRoamChatConfig();

    void clearRoamHistory(String type, String sessionId);

    void setRoamNote(String roamNote, String sessionId);

    k<ModelWrap<RoomsModel>> getRoamSetting();

    /**
     * type is an int here, but a String in most other roam calls.
     */
    k<ModelWrap<RoamSongAudioCallMessage>> getSongAudioCall(int type, String sessionId);

    k<BaseModelWrap> setRoamEnabled(boolean enableRoam);

    k<BaseModelWrap> blockRoamUser(String sessionId);

    k<ContainerModelWrap<User>> getRoamUsers(int type, String sessionType, int id);

    k<ModelWrap<Anchor>> queryAnchor(String type, int age, String code);

    k<ModelWrap<FMRoom>> enterFMRoom(String roomId, String joinSongId);

    k<ModelWrap<RoamSongAudioCallMessage>> startSongAudioCall(int serviceId, String sessionId, boolean answered);

    /**
     * roomId is a long here but a String in enterFMRoom and getRoamSongCall, so callers convert
     * between them.
     */
    void reportRoamEvent(String type, String eventName, long roomId, int durationSeconds);

    k<ModelWrap<RoamCallResult>> getRoamResult();

    k<ModelWrap<Anchor>> getAnchor(String type);

    /**
     * index selects the anchor position as an int.
     */
    k<ModelWrap<Anchor>> findAnchor(String type, int index);

    k<ModelWrap<RoamSongAudioCallMessage>> getRoamSongCall(String roomId, String sessionId);

    k<ContainerModelWrap<FMRoom>> searchRoamChatAnchor();

    k<ModelWrap<StarResult>> sayHi();

    k<ContainerModelWrap<SelectableCategory>> getRoamContacts();

    k<ContainerModelWrap<Anchor>> getRecommendAnchors(String sessionId, String anchorCode, int age);

    k<ModelWrap<TipsCustomMessage.TipsMessage>> getRoamTips();

    k<ModelWrap<RoamMessage>> getRoamMessage(String serviceId);

    void refreshRoam();

    k<ContainerModelWrap<User>> getConversationalUser(String sessionId, int index);

    k<ContainerModelWrap<User>> getFollowedEachOtherUsers(String repeat, int index);
}
