/*
 * Hosts the login flow fragment, plays a looping splash sound while it is visible, and acts as the
 * listener for the Tencent SDK. The SDK's result comes back through onActivityResult and is handed
 * to Tencent.onActivityResultData with this activity as listener. It then lands in onComplete,
 * onCancel or onError, and onComplete is the only one that moves the flow forward.
 */
package com.cyrenex.music.login;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.event.OpenLoginEvent;
import com.cyrenex.music.login.fragment.LoginFlowFragment;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity implements IUiListener {
  MediaPlayer mediaPlayer;
  @Override
  protected Fragment createFragment() {
    setSwipeBackEnable(false);
    return new LoginFlowFragment();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // QQ login request codes
    if (requestCode == 11101 || requestCode == 10102) {
      // Other request codes are left to the superclass call above.
      Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }
  }

  @Override
  public void onCancel() {
    ToastUtils.show(Application.getInstance(), "用户取消");
  }

  @Override
  public void onComplete(final Object response) {
    // The access token and openid are forwarded as an OpenLoginEvent, which LoginFragment turns
    // into a QQ login. A missing key throws, and the method ends with nothing posted. An
    // empty token or openid also posts nothing.
    if (response == null) {
      ToastUtils.show(Application.getInstance(), "返回为空，登录失败");
      return;
    }
    // The cast sits outside the try block, so a response that is not a JSONObject throws out of
    // onComplete.
    JSONObject jsonResponse = (JSONObject) response;
    // An empty JSON object is treated the same as a null response.
    if (jsonResponse != null && jsonResponse.length() == 0) {
      ToastUtils.show(Application.getInstance(), "返回为空，登录失败");
      return;
    }
    // The success toast is shown before the token fields are read, so it also appears when a key
    // is missing or a value is empty.
    ToastUtils.show(Application.getInstance(), "登录成功");
    try {
      String accessToken = jsonResponse.getString("access_token");
      String openId = jsonResponse.getString("openid");
      if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
        EventBus.getDefault().post(new OpenLoginEvent(accessToken, openId));
      }
    } catch (Exception e) {
      return;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // MediaPlayer.create returns null when the resource cannot be prepared; the
      // NullPointerException that follows is caught here, and mediaPlayer stays null.
      mediaPlayer = MediaPlayer.create(this, R.raw.space_splash);
      mediaPlayer.setLooping(true);
      mediaPlayer.start();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onError(UiError uiError) {
    ToastUtils.show(Application.getInstance(), uiError.errorDetail + uiError.errorCode);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // onCreate is the only place the player is created, so once it is released here the splash
    // sound does not restart when the activity comes back to the foreground.
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
