package com.cyrenex.music.api;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotSetting;

import io.reactivex.Observable;

/**
 * Robot chat requests. All return an Observable.
 */
public interface RobotApi {

    Observable<ContainerModelWrap<BaseRobotMessage>> getBaseRobotMessages(String serviceId,
            int lastId);


    Observable<ContainerModelWrap<RobotMessage>> getRobotChatMessages(String serviceId,
            int lastId,
            String content);

    Observable<ModelWrap<RobotSetting>> getRobotSetting();

    /**
     * All three settings are sent together, so a caller changing one still has to supply the other
     * two.
     */
    Observable<BaseModelWrap> setRobotSettings(boolean mute,
            boolean starFriend,
            boolean disableFeeds);

    Observable<ContainerModelWrap<RobotMessage>> searchRobotMessages(String serviceId,
            int lastId);


    /**
     * Deletes by message key, not by numeric id.
     */
    Observable<BaseModelWrap> delete(String msgKey);


    /**
     * Pages by int lastId within one tag.
     */
    Observable<ContainerModelWrap<RobotMessage>> getRobotMessagesByTag(int lastId,
            String tag);

    Observable<ContainerModelWrap<RobotFriendTag>> getRobotFriendTags();
}
