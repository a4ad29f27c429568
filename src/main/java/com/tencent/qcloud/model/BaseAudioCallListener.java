/*
 * Implements every TRTCAudioCallListener callback as an empty method, so a subclass overrides only
 * the events it handles and ignores the rest.
 */
package com.tencent.qcloud.model;

import java.util.List;
import java.util.Map;

/**
 * Not abstract, so it can also be instantiated directly as a listener that does nothing.
 */
public class BaseAudioCallListener implements TRTCAudioCallListener {
    public void onCallEnd() {
    }

    public void onCallingCancel() {
    }

    public void onCallingTimeout() {
    }

    public void onError(int code, String message) {
    }

    public void onGroupCallInviteeListUpdate(List<String> userIds) {
    }

    public void onInvited(String sponsor, List<String> userIds, boolean isGroupCall, int callType, CallModel callModel) {
    }

    public void onLineBusy(String userId) {
    }

    public void onNoResp(String userId) {
    }

    public void onReject(String userId) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserEnter(String userId) {
    }

    public void onUserLeave(String userId) {
    }

    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }
}
