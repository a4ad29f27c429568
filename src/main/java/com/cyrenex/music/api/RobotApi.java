package com.cyrenex.music.api;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotSetting;

import io.reactivex.k;

/**
 * Robot chat requests. All return a k.
 */
public interface RobotApi {

    k<ContainerModelWrap<BaseRobotMessage>> getBaseRobotMessages(String serviceId,
            int lastId);


    k<ContainerModelWrap<RobotMessage>> getRobotChatMessages(String serviceId,
            int lastId,
            String content);

    k<ModelWrap<RobotSetting>> getRobotSetting();

    /**
     * All three settings are sent together, so a caller changing one still has to supply the other
     * two.
     */
    k<BaseModelWrap> setRobotSettings(boolean mute,
            boolean starFriend,
            boolean disableFeeds);

    k<ContainerModelWrap<RobotMessage>> searchRobotMessages(String serviceId,
            int lastId);


    /**
     * Deletes by message key, not by numeric id.
     */
    k<BaseModelWrap> delete(String msgKey);


    /**
     * Pages by int lastId within one tag.
     */
    k<ContainerModelWrap<RobotMessage>> getRobotMessagesByTag(int lastId,
            String tag);

    k<ContainerModelWrap<RobotFriendTag>> getRobotFriendTags();
}
