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
     * searchMode is passed as a plain int, and no range is checked here.
     */
    Observable<BaseModelWrap> setRoamSetting(int searchMode);

    /**
     * likeCount, source and status travel as ints next to the String anchorId and url.
     */
    Observable<ModelWrap<StarResult>> starSong(String anchorId, String url, int likeCount, int source, int status);

    Observable<ContainerModelWrap<GroupModel>> getRecommendRoamChannels();

    Observable<BaseModelWrap> sendText(String text);

    Observable<ContainerModelWrap<FMRoom>> getRecommendFMRooms();

    Observable<ModelWrap<Anchor>> getNext(String currentAnchorId);

    Observable<BaseModelWrap> endRoamCall();

    Observable<BaseModelWrap> kickOff(String userId);

    void reportListenedTime(String anchorId, long durationTimeMillis);

    Observable<ModelWrap<TipsCustomMessage.TipsMessage>> enterAnchor(String anchorId);

    /**
     * Returns a container of statuses rather than a single model.
     */
    Observable<ContainerModelWrap<RoamStatus>> getRoamStatus();

    void setSongSwitch(String url, boolean userSwitch);

    Observable<ModelWrap<RoamChatConfig>> getRoamChatConfig();

    void stopMusic(String musicId, String userId);

    void playMusic(String musicId, String userId);

    Observable<ModelWrap<RoomsModel>> randConnect();

    /**
     * category travels as an int next to the String userId.
     */
    Observable<ModelWrap<RoamSongAudioCallMessage>> startRoam(int category, String userId);

    Observable<BaseModelWrap> setRoamMute(boolean mute);

    Observable<BaseModelWrap> sendAudio(String audioKey);

    Observable<ContainerModelWrap<User>> getListenedMe(int source, String scrollId, int limit);

    Observable<ModelWrap<Anchor>> queryAnchor(String userId, int category, String scrollId);

    Observable<ModelWrap<FMRoom>> startFM(String fmStatusId, String title);

    Observable<ModelWrap<RoamSongAudioCallMessage>> startSongAudioCall(int category, String title, boolean mute);

    /**
     * durationTimeMillis is a long, as in reportListenedTime.
     */
    void reportMusicListenedTime(String anchorId, String url, long durationTimeMillis, int mode);

    Observable<ModelWrap<RoamCallResult>> getRoamResult();

    Observable<ModelWrap<Anchor>> getAnchor(String anchorId);

    /**
     * The same call as queryAnchor, with no scrollId.
     */
    Observable<ModelWrap<Anchor>> getRoamAnchor(String userId, int category);

    Observable<ModelWrap<RoamSongAudioCallMessage>> enterRoamRoom(String identifier, String roomId);

    Observable<ContainerModelWrap<FMRoom>> searchRoamChatAnchor();

    Observable<ModelWrap<StarResult>> sayHi();

    Observable<ContainerModelWrap<SelectableCategory>> getRoamTags();

    Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(String messageId, String scrollId, int limit);

    Observable<ModelWrap<TipsCustomMessage.TipsMessage>> exitFM();

    Observable<ModelWrap<RoamMessage>> enterStudio(String studioId);

    void endRoamWithAudioCall();

    Observable<ContainerModelWrap<User>> getConversationalUser(String scrollId, int limit);

    Observable<ContainerModelWrap<User>> getFollowedEachOtherUsers(String scrollId, int limit);
}
