/*
 * Callbacks raised during an audio call. They cover invitations, per-user entry, leaving,
 * rejection, busy and no-reply, audio availability, voice volume by user id, errors with code and
 * message, invitee list changes, timeout, cancel and call end.
 */
package com.tencent.qcloud.model;

import java.util.List;
import java.util.Map;

public interface TRTCAudioCallListener {

    void onCallEnd();

    void onCallingCancel();

    void onCallingTimeout();

    void onError(int code, String message);

    void onGroupCallInviteeListUpdate(List<String> userIds);

    void onInvited(String sponsor, List<String> userIds, boolean isGroupCall, int callType, CallModel callModel);

    void onLineBusy(String userId);

    void onNoResp(String userId);

    void onReject(String userId);

    void onUserAudioAvailable(String userId, boolean available);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
