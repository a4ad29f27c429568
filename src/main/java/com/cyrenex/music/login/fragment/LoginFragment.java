/*
 * Shows the login screen and starts QQ, WeChat or, in debug builds only, nickname login through a
 * LoginPresenter. Results come back by different routes. QQ arrives as an OpenLoginEvent posted by
 * LoginActivity, WeChat as a code found in default shared preferences on resume, and nickname
 * login runs straight from a button. Once the presenter's uid is non-empty, a first-time user is
 * sent on with a NewUserEvent, and a returning user finishes the activity with result 1.
 */
package com.cyrenex.music.login.fragment;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.PackageInfoService;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ThrottledClickBinder;
import com.cyrenex.music.event.NewUserEvent;
import com.cyrenex.music.event.OpenLoginEvent;
import com.cyrenex.music.login.LoginActivity;
import com.cyrenex.music.login.presenter.LoginPresenter;
import com.cyrenex.music.util.ThresholdCallback;
import com.cyrenex.music.web.WebActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BindingFragment {
  @BindView(R.id.wechat_login) View mWechatLogin;
  @BindView(R.id.qq_login) View mQQLogin;
  @BindView(R.id.show_edit) View mShowEdit;
  @BindView(R.id.nickname_login) EditText nicknameLogin;
  @BindView(R.id.login) TextView mLoginView;
  @BindView(R.id.license) TextView mLicense;
  @BindView(R.id.license_confirm) CheckBox mConfirm;
  @BindView(R.id.privacy)
  TextView mPrivacy;

  /**
   * Created in prepareBinder; onResume and the event handler dereference it, so both rely on
   * prepareBinder having run first.
   */
  LoginPresenter presenter;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Registration happens in prepareBinder and ends only here, so the fragment keeps receiving
    // OpenLoginEvent while it is stopped, until it is destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(final OpenLoginEvent event) {
    presenter.loginWithQQ(event.accessToken, event.openId);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A WeChat authorization code stored in default shared preferences under wechat_code is picked
    // up when the fragment resumes.
    final String code = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext())
        .getString("wechat_code", null);
    if (!TextUtils.isEmpty(code)) {
      Logger.debug("LoginFragment", "onResume login");
      presenter.loginWithWeChat(code);
      // The key is cleared right after the login starts so the same code is not submitted again on
      // the next resume; commit writes synchronously.
      PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext())
          .edit()
          .putString("wechat_code", null)
          .commit();
    }
  }

  @Override
  protected void prepareBinder(final View view, final CompositeBinder binder) {
    ButterKnife.bind(this, view);

    presenter = new LoginPresenter();
    presenter.addPropertyChangeListener("uid", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (!TextUtils.isEmpty(presenter.getUid())) {
          if (presenter.isFirstTimeLogin()) {
            MobclickAgent.onEvent(Application.getInstance(), "newUser");
            EventBus.getDefault().post(new NewUserEvent());
          } else {
            getActivity().setResult(1);
            getActivity().finish();
          }
        }
      }
    });
    presenter.addPropertyChangeListener("loading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        // Only the WeChat button follows the loading flag; the QQ and nickname buttons stay
        // enabled while a login is running.
        mWechatLogin.setEnabled(!presenter.getLoading());
      }
    });
    binder.add(
        new ThrottledClickBinder(
            new ThresholdCallback() {
              @Override
              public void onReached() {
                // The hidden nickname login appears only in debug builds; in other builds reaching
                // the threshold does nothing.
                if (PackageInfoService.INSTANCE.isDebugBuild()) {
                  nicknameLogin.setVisibility(View.VISIBLE);
                  mLoginView.setVisibility(View.VISIBLE);
                }
              }
            },
            mShowEdit,
            10));
    binder.add(
        new ClickBinder(
            mLoginView,
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                presenter.loginNickname(nicknameLogin.getText().toString());
              }
            }));
    binder.add(
        new ClickBinder(
            mQQLogin,
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // QQ login, like WeChat login, requires the agreement checkbox to be ticked;
                // otherwise only a toast is shown.
                if (mConfirm.isChecked()) {
                  // The activity is passed twice, once as the host and once as the IUiListener
                  // that LoginActivity implements; the cast fails if another activity hosts this
                  // fragment.
                  LoginActivity activity = (LoginActivity) getActivity();
                  Application.getInstance().tencentShare.tencent.login(activity, "all", activity);
                } else {

                  ToastUtils.show(Application.getInstance(), "请先勾选同意SPACE用户协议及隐私协议");
                }

              }
            }));
    binder.add(
        new ClickBinder(
            mLicense,
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                WebActivity.start(getActivity(), "http://music-app.example/web/licence.html", getResources().getString(R.string.license_agree));
              }
            }));
    binder.add(
            new ClickBinder(
                    mPrivacy,
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        WebActivity.start(getActivity(), "http://music-app.example/web/privacy.html", getResources().getString(R.string.privacy_agree));
                      }
                    }));
    // Unregistering waits for onDestroy, so a repeated prepareBinder would find the fragment still
    // registered; the check avoids the exception EventBus throws on a second register.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void updatePresenters() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_login;
  }
}
