/*
 * Binds the login layout's views into LoginFragment's fields and attaches the WeChat login click
 * handler. Each lookup fails fast if its view id is missing from the layout. unbind only detaches
 * the WeChat listener and drops this class's reference to that view.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.util.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginFragment_ViewBinding implements Unbinder {
  private View wechatLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final com.cyrenex.music.login.fragment.LoginFragment target, View source) {

    wechatLoginView = Utils.findRequiredView(source, R.id.wechat_login, "field 'mWechatLogin' and method 'loginToWeChat'");
    target.mWechatLogin = wechatLoginView;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double tap from
    // sending two auth requests.
    wechatLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.mConfirm is read at click time, after it has been assigned further down in this
        // constructor.
        if (target.mConfirm.isChecked()) {
          WeChatApi weChatApi = Application.getInstance().utilHelper;
          if (weChatApi.isInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // The request asks for the snsapi_userinfo scope, and WeChat echoes the state value
            // back with its response so a handler can match it to this request.
            req.scope = "snsapi_userinfo";
            req.state = "pop_music_wechat_login";
            weChatApi.sendAuth(req);
          } else {
            ToastUtils.show(target.getContext().getApplicationContext(), "用户未安装微信");
          }
        } else {

          ToastUtils.show(Application.getInstance(), "请先勾选同意SPACE用户协议及隐私协议");
        }

      }
    });
    target.mQQLogin = Utils.findRequiredView(source, R.id.qq_login, "field 'mQQLogin'");
    target.mShowEdit = Utils.findRequiredView(source, R.id.show_edit, "field 'mShowEdit'");
    target.nicknameLogin = Utils.findRequiredViewAsType(source, R.id.nickname_login, "field 'nicknameLogin'", EditText.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLoginView'", TextView.class);
    target.mLicense = Utils.findRequiredViewAsType(source, R.id.license, "field 'mLicense'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.license_confirm, "field 'mConfirm'", CheckBox.class);
    target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'mPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the listener and this reference are cleared; the fields assigned on target keep their
    // views.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
