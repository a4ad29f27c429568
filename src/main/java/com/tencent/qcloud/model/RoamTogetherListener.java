/*
 * Callbacks for the outcomes of a call attempt: busy, no reply, rejection, entry, timeout, cancel.
 */
package com.tencent.qcloud.model;

public interface RoamTogetherListener {

    void onLineBusy(String userId);

    void onNoResp(String userId);

    void onReject(String userId);

    void onUserEnter(String userId);

    void onCallingTimeout();

    void onCallingCancel();
}
