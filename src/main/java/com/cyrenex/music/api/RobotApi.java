/*
 * Declares the robot chat requests. Message and history pages are read with a beforeScrollId
 * cursor and a limit. Actions go as an int code with a String param, and the calls also read and
 * write settings and fetch friend tags.
 */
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

    Observable<ContainerModelWrap<BaseRobotMessage>> getBaseRobotMessages(String beforeScrollId,
            int limit);


    /**
     * Takes the same code and param as action, tied to messageId; both return a list of
     * RobotMessage.
     */
    Observable<ContainerModelWrap<RobotMessage>> actionMessage(String messageId,
            int code,
            String param);

    Observable<ModelWrap<RobotSetting>> getRobotSetting();

    /**
     * All three flags go in one call, so changing one still means passing the other two.
     */
    Observable<BaseModelWrap> setRobotSettings(boolean enabledFmRobot,
            boolean enabledMoodRobot,
            boolean enabledDailyReportRobot);

    Observable<ContainerModelWrap<RobotMessage>> getHistoryMessage(String beforeScrollId,
            int limit);


    /**
     * Deletes an interaction record by its message id.
     */
    Observable<BaseModelWrap> delete(String messageId);


    /**
     * Sends an operation code with its parameter, tied to no message.
     */
    Observable<ContainerModelWrap<RobotMessage>> action(int code,
            String param);

    Observable<ContainerModelWrap<RobotFriendTag>> getRobotFriendTags();
}
