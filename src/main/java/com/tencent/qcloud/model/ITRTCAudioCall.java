package com.tencent.qcloud.model;

/**
 * One-to-one voice call as the call screens drive it. TRTCAudioCallImpl is the implementation.
 */
public interface ITRTCAudioCall {

    void accept();

    void hangup();

    void addListener(TRTCAudioCallListener listener);

    void removeListener(TRTCAudioCallListener listener);
}
