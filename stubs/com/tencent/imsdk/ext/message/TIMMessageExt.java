// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). Extra message calls: locator check and the app's own
// custom int.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return msg.checkEquals(locator);
    }

    public int getCustomInt() {
        return msg.getCustomInt();
    }

    public void setCustomInt(int value) {
        msg.setCustomInt(value);
    }
}
