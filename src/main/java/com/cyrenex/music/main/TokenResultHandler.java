/*
 * Logs the result code under the MainActivity tag when a push token request finishes.
 */
package com.cyrenex.music.main;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.cyrenex.common.log.Logger;

class TokenResultHandler implements GetTokenHandler {

  final MainActivity activity;

  TokenResultHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(int rst) {
    Logger.log("MainActivity", "get token: end" + rst);
  }
}
