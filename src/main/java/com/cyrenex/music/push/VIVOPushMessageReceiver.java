/*
 * Receives vivo push client callbacks and only logs them: a clicked notification logs its "ext"
 * parameter at error level, and a new registration id is logged at info level without being
 * stored.
 */
package com.cyrenex.music.push;

import android.content.Context;

import com.cyrenex.common.log.Logger;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Logger.error("VIVOPushMessageReceiver", "onNotificationMessageClicked" + msg.getParams().get("ext"));
    }

    @Override
    public void onReceiveRegId(Context context, String regID) {
        Logger.info("VIVOPushMessageReceiver", "onReceiveRegId = " + regID);
    }

}
