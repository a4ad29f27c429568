/*
 * Offline push token that also carries the device brand. The app id and token go to
 * TIMOfflinePushToken.
 */
package com.cyrenex.music.model;

import com.tencent.imsdk.TIMOfflinePushToken;

public class TimOffPushParam extends TIMOfflinePushToken {
    public final String brand;

    public TimOffPushParam(long appId, String token, String brand) {
        super(appId, token);
        this.brand = brand;
    }
}
