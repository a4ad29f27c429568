package com.cyrenex.music.main;

import android.util.Log;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.push.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * State 0 means turning on push succeeded. The registration id is then read, stored and submitted
 * through PushManager, and any other state is only logged.
 */
class VivoPushCallback implements IPushActionListener {

  final MainActivity activity;

  VivoPushCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStateChanged(int state) {
    if (state == 0) {
      String regId = PushClient.getInstance(Application.getInstance()).getRegId();
      Logger.log("MainActivity", "vivopush open vivo push success regId = " + regId);
      PushManager.getInstance().setToken(regId);
      PushManager.getInstance().uploadToken();
    } else {
      String errorLog = "vivopush open vivo push fail state = " + state;
      // The catch swallows anything thrown while logging, so this callback never throws.
      try {
        Log.e("MainActivity", errorLog);
      } catch (Exception e) {
      }
    }
  }
}
