/*
 * Logs the integer result of a Huawei push token request under the MainActivity tag, with the code
 * appended directly after the message text.
 */
package com.cyrenex.music.main;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.cyrenex.common.log.Logger;

class HuaweiTokenHandler implements GetTokenHandler {

    final MainActivity activity;

    HuaweiTokenHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int i) {
        Logger.info("MainActivity", "get token: end" + i);
    }
}
