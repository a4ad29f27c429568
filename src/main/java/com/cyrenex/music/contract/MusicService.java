/*
 * Declares the robot chat calls as RxJava Observables covering paged message history, friend tags,
 * coded actions and deletion. Nothing is sent until a caller subscribes to the returned
 * Observable.
 */
package com.cyrenex.music.contract;

import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.Observable;

/**
 * Robot chat endpoints. List results come wrapped in ContainerModelWrap, while
 * delete returns only a ResponseStatus.
 */
public interface MusicService {
    /**
     * Pages by a scroll id cursor plus a count, the same paging pair used by getBaseRobotMessages.
     */
    Observable<ContainerModelWrap<RobotMessage>> getHistoryMessage(String beforeScrollId, int limit);

    Observable<ContainerModelWrap<RobotMessage>> action(int code, String param);

    Observable<ContainerModelWrap<BaseRobotMessage>> getBaseRobotMessages(String beforeScrollId, int limit);

    Observable<ContainerModelWrap<RobotFriendTag>> getRobotFriendTags();

    /**
     * Same code and parameter pair as action, but aimed at the single message named by messageId.
     */
    Observable<ContainerModelWrap<RobotMessage>> actionMessage(String messageId, int code, String param);

    Observable<ResponseStatus> delete(String messageId);
}
