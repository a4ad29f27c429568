/*
 * Handles the result of OPPO push registration. Code 0 is success: the register id is stored as
 * the push token and uploaded. Any other code is only logged.
 */
package com.cyrenex.music.main;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.push.PushManager;

class OppoPushCallback extends com.heytap.mcssdk.d.b_2 {

    final MainActivity activity;

    OppoPushCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, String registerId) {
        if (code == 0) {
            Logger.info("MainActivity", "oppo 消息推送注册成功=" + registerId);
            PushManager.getInstance().setToken(registerId);
            PushManager.getInstance().uploadToken();
        } else {
            Logger.info("MainActivity", "oppo 消息推送注册失败错误码" + registerId);
        }
    }
}
