// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). Identifies one message, e.g. a revoked one.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageLocator {
    private final long uniqueId;

    public TIMMessageLocator(TIMMessage msg) {
        this.uniqueId = msg.getMsgUniqueId();
    }

    public boolean matches(TIMMessage msg) {
        return msg.getMsgUniqueId() == uniqueId;
    }
}
