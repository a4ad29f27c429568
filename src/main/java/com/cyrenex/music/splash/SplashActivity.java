/*
 * Runs the startup sequence: update check, remote settings, login, IM sign-in, permissions, then
 * routing to the main screen. initView starts the update check, and its handlers call
 * loadConfigAndCheckLogin unless a forced update dialog is shown. That method fetches settings in
 * the background and at once either opens LoginActivity with request code 10 or signs into IM. The
 * IM result arrives through the TIMCallBack methods, success leads to PermissionHelper, and
 * handlePushIntent ends the flow by opening MainActivity, possibly chosen by a push deep link, and
 * finishing.
 */
package com.cyrenex.music.splash;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.login.LoginActivity;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.model.AppSettingConfig;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.PushExtModel;
import com.cyrenex.music.model.User;
import com.cyrenex.music.push.PushManager;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.UserService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.model.UserInfo;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SplashActivity extends BaseActivity implements TIMCallBack {

    /**
     * Package-private so SplashActivityMembersInjector can assign it; this and appApi stay null
     * until the injection at the start of initView.
     */
    UserService userService;
    UserApi appApi;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    protected void initView(View view) {
        // Must come before the appApi call below, which would otherwise hit a null field.
        Dagger.INSTANCE.injectSplashActivity(this);
        String versionName = CommonUtils.getVersionName(Application.getInstance(), Application.getInstance().getPackageName());
        int versionCode = CommonUtils.getVersionCode(Application.getInstance(), Application.getInstance().getPackageName());

        // Results are observed on the main thread because the handlers may show a dialog or start
        // activities.
        appApi.checkUpdate(versionName, versionCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new UpdateCheckConsumer(this),
                new CheckUpdateErrorConsumer(this)
            );
    }

    /**
     * Reached from the update-check handlers and from the update dialog's cancel action. The
     * settings request is not awaited: the login check below runs straight after subscribing.
     */
    void loadConfigAndCheckLogin() {
        appApi.getAppSettingConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void accept(Object o) throws Exception {
                        ModelWrap<AppSettingConfig> wrap = (ModelWrap<AppSettingConfig>) o;
                        // A non-zero code or a missing model leaves every stored preference
                        // untouched.
                        if (wrap.code == 0 && wrap.model != null) {
                            int musicAudioMaxRecordDuration = wrap.model.musicAudioMaxRecordDuration;
                            // Zero or negative values are skipped, so a server value of 0 keeps
                            // whatever was stored before; the same rule applies to the three
                            // durations below.
                            if (musicAudioMaxRecordDuration > 0) {
                                PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                        .putInt("musicAudioMaxRecordDuration", musicAudioMaxRecordDuration).commit();
                            }
                            int audioQuestionMaxRecordDuration = wrap.model.audioQuestionMaxRecordDuration;
                            if (audioQuestionMaxRecordDuration > 0) {
                                PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                        .putInt("audioQuestionMaxRecordDuration", audioQuestionMaxRecordDuration).commit();
                            }
                            int channelAudioMaxRecordDuration = wrap.model.channelAudioMaxRecordDuration;
                            if (channelAudioMaxRecordDuration > 0) {
                                PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                        .putInt("channelAudioMaxRecordDuration", channelAudioMaxRecordDuration).commit();
                            }
                            int audioMailMaxRecordDuration = wrap.model.audioMailRecordMaxDurationTimeMillis;
                            if (audioMailMaxRecordDuration > 0) {
                                PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                        .putInt("audioMailMaxRecordDuration", audioMailMaxRecordDuration).commit();
                            }
                            // These three are written without checks: a null URL goes to putString
                            // as null, and a null list becomes the JSON text null.
                            String fmGuideUrl = wrap.model.fmGuideUrl;
                            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                    .putString("fmGuideUrl", fmGuideUrl).commit();
                            List<Picture> guideImages = wrap.model.guideImageList;
                            // The lists are stored as JSON strings because SharedPreferences has
                            // no list type.
                            String str = GsonProvider.get().toJson(guideImages);
                            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                    .putString("guideImageList", str).commit();

                            List<String> feedbacks = wrap.model.feedback;
                            String strFeedback = GsonProvider.get().toJson(feedbacks);
                            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
                                    .putString("feedbackList", strFeedback).commit();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        // Failures are only logged; nothing in the login path waits on this
                        // request.
                        if (e != null) {
                            Logger.errorWithCause("SplashActivity", "", e);
                        }
                    }
                });

        final User user = userService.getLoginUser();

        setSwipeBackEnable(false);

        // With no stored user, LoginActivity is opened for result with request code 10, handled in
        // onActivityResult.
        if (user == null) {
            gotoLogin();
        } else {
            // A crash-reporter failure is logged and does not stop the login path.
            try {
                CrashReport.setUserId(user.id);
            } catch (Exception e) {
                Logger.errorWithCause("CrashReportSetUserId", "", new Throwable(e.getMessage()));
            }
            // loginIm reads the user again and still falls back to LoginActivity if the IM
            // identifier or signature is empty.
            loginIm();
            userService.updateUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug("SplashActivity", "onActivityResult code:" + requestCode);

        // Code 10 is the LoginActivity result: result code 1 retries the IM sign-in, and any other
        // code, such as RESULT_CANCELED after backing out, finishes the splash.
        if (10 == requestCode) {
            if (resultCode == 1) {
                loginIm();
            } else {
                finish();
            }

            return;
        }

        // Coming back with code 11 re-runs the permission check, which moves on to
        // handlePushIntent if everything is now granted.
        if (requestCode == 11) {
            PermissionHelper.requestPermissions(this);
        }
    }

    private void gotoLogin() {
        final IntentBuilder builder = new IntentBuilder(LoginActivity.class);
        builder.startActivityForResult(this, 10);
    }

    /**
     * Copies the identifier and signature into the shared UserInfo instance and signs in with this
     * activity as the callback, so onSuccess or onError runs next.
     */
    public void loginIm() {
        final User user = userService.getLoginUser();
        if (user != null && !TextUtils.isEmpty(user.identifier) && !TextUtils.isEmpty(user.userSig)) {
            UserInfo.getInstance().setId(user.identifier);
            UserInfo.getInstance().setUserSig(user.userSig);
            PopTIMService.getInstance().initIm();
            LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
        } else {
            gotoLogin();
        }
    }

    @Override
    public void onError(int code, String desc) {
        Logger.errorWithCause("SplashActivity", "", new Throwable("login error : code " + code + " error string " + desc));
        // The timeout case shows its own message. Other errors append the SDK's description and
        // re-run InitBusiness.start; both then open LoginActivity, whose result comes back as
        // request code 10.
        if (code == 6200) {//超时了
            ToastUtils.show(this, getString(R.string.login_error_timeout));
            gotoLogin();
        } else {
            ToastUtils.show(this, getString(R.string.login_error) + desc);
            InitBusiness.start(getApplicationContext());
            gotoLogin();
        }
    }

    @Override
    public void onSuccess() {
        // The permission step decides whether handlePushIntent runs.
        PermissionHelper.requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is passed on unchanged; PermissionHelper acts only on code 0.
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Final step: sets up offline push, routes to MainActivity and finishes the splash. Reached
     * from PermissionHelper once all required permissions are held.
     */
    void handlePushIntent() {
        // The returned instances are discarded.
        PushUtil.getInstance();
        MessageEvent.getInstance();

        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        settings.setC2cMsgRemindSound(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.incoming));
        settings.setC2cMsgRemindSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.incoming));
        TIMManager.getInstance().setOfflinePushSettings(settings);
        PushManager.getInstance().init(true);

        Uri uri = getIntent().getData();
        // Only data URIs with the pushscheme scheme are routed here; any other launch, including
        // one with no data, opens MainActivity plainly.
        if (uri != null && uri.getScheme().equals("pushscheme")) {
            String path = uri.getPath();

            // Only paths ending in conversation start an activity; any other pushscheme path is
            // just logged before the splash finishes.
            if (path.endsWith("conversation")) {
                // Stays -1 for other brands or when extraction throws, for example on a missing
                // key_message extra; the exception is caught here so routing still happens.
                int category = -1;
                try {
                    if (IMFunc.isBrandXiaoMi()) {
                        Logger.error("SplashActivity", "xiaomi");
                        category = getXiaomiCategory();
                    } else if (IMFunc.isBrandOppo()) {
                        category = getOppoCategory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (category == PushExtModel.Robot) {
                    MainActivity.startForRobotMessage(this);
                } else {
                    MainActivity.startDefault(this);
                }
            }

            Logger.error("SplashActivity", uri.toString());
        } else {
            final IntentBuilder builder = new IntentBuilder(MainActivity.class);
            builder.start(this);
        }

        Context applicationContext = getApplicationContext();
        TimApplication.getContext();
        // Clears the app's posted notifications before the splash closes.
        NotificationManager notificationManager = (NotificationManager) applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // Removing the splash keeps Back from MainActivity from returning here.
        finish();
    }

    /**
     * Expects the extras to hold a MiPushMessage under key_message whose extra map has a JSON
     * string under ext, and parses that string into PushExtModel. Any missing piece or null JSON
     * throws, and handlePushIntent catches it.
     */
    private int getXiaomiCategory() {
        Bundle bundle =  getIntent().getExtras();
        MiPushMessage data = (MiPushMessage) bundle.getSerializable("key_message");
        Map<String, String> extra = data.getExtra();
        String jsonExt = extra.get("ext");
        Logger.error("SplashActivity", "ext" + jsonExt);
        // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast of
        // the Gson result to PushExtModel.
        PushExtModel pushExtModel = Primitives.wrap(PushExtModel.class)
                .cast(new Gson().fromJson(jsonExt, (Type) PushExtModel.class));
        Logger.error("SplashActivity", "ext" + pushExtModel.category);
        return pushExtModel.category;
    }

    /**
     * Scans the extras for the key ext and parses its string value as PushExtModel JSON; keys seen
     * before it are only logged. A null bundle or one without ext returns -1.
     */
    private int getOppoCategory() {
        Bundle bundle =  getIntent().getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                Iterator<String> iter = keys.iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Bundle.getString yields null for values that are not strings, so such extras
                    // are logged as null.
                    String valueObj = bundle.getString(key);
                    if ("ext".equals(key)) {
                        PushExtModel pushExtModel = Primitives.wrap(PushExtModel.class).cast(new Gson().fromJson(valueObj, (Type) PushExtModel.class));
                        Logger.error("SplashActivity", "ext" + pushExtModel.category);
                        return pushExtModel.category;
                    }
                    Logger.errorFormat("SplashActivity", "key %s , value %s", key, valueObj);
                }
            }
        }
        return -1;
    }
}
