// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). Told when a message was revoked.
package com.tencent.imsdk.ext.message;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
