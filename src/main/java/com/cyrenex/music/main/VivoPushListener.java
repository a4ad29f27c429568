/*
 * Handles the result of turning on vivo push. State 0 is success: the registration id is read and
 * stored as the push token, then uploaded. Any other state is logged as an error with its value.
 */
package com.cyrenex.music.main;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.push.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

class VivoPushListener implements IPushActionListener {
    final MainActivity activity;

    VivoPushListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            // The callback receives only a state, so the id is read from the push client obtained
            // with the application instance.
            String regId = PushClient.getInstance(Application.getInstance()).getRegId();
            Logger.info("MainActivity", "vivopush open vivo push success regId = " + regId);
            PushManager.getInstance().setToken(regId);
            PushManager.getInstance().uploadToken();
        } else {
            Logger.error("MainActivity", "vivopush open vivo push fail state = " + state);
        }
    }
}
