/*
 * Manages the Tencent IM session and incoming audio calls. The object acts as the IM user config
 * and as its own connection, status and login callback. Each callback maps to one of the IM_*
 * codes, and setImStatus fires a RefreshEvent refresh only on a real change. initIm must run
 * first. It wires these listeners, installs an idle handler that logs in again while the app is in
 * the foreground and the status allows it, and attaches the audio call listener. Incoming calls
 * are either delayed 500 ms through callHandler or parked until the app returns to the foreground.
 */
package com.cyrenex.music.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ForegroundTracker;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.PlayTogetherActivity;
import com.cyrenex.music.roam.RoamSongAudioBeCallingActivity;
import com.cyrenex.music.roam.RoamSongCallActivity;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.model.BaseAudioCallListener;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.model.TRTCAudioCallImpl;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.timchat.model.UserInfo;
import com.tencent.qcloud.timchat.utils.PushUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public class PopTIMService extends TIMUserConfig
        implements TIMConnListener, TIMUserStatusListener, TIMCallBack, Observer {
    private static final String TAG = "TIMConnService";
    private static volatile PopTIMService instance;
    /**
     * Starts logged out; initIm moves it to IM_CONNECTING.
     */
    private int imStatus = IM_LOG_OUT;
    /**
     * Indexed directly by imStatus, so its six entries must stay in the order of the IM_* codes 0
     * to 5.
     */
    public static final int[] errorMessageIds = new int[]{
            -1,
            R.string.force_offline,
            -1,
            -1,
            R.string.user_sigExired,
            R.string.login_error};

    /**
     * 登录中
     **/
    public static final int IM_CONNECTING = 0;

    /**
     * 已登录 , 被踢下线
     **/
    public static final int IM_FORCE_OFFLINE = 1;

    /**
     * 未登录
     **/
    public static final int IM_LOG_OUT = 2;

    /**
     * 网络不畅
     **/
    public static final int IM_NEED_AUTH = 3;

    /**
     * userSig 过期,需要重新登录
     **/
    public static final int IM_LOGIN_EXPIRED = 4;

    /**
     * 重新登录失败
     **/
    public static final int IM_LOGIN_ERROR = 5;

    public static PopTIMService getInstance() {
        if (instance == null) {
            synchronized (PopTIMService.class) {
                if (instance == null) {
                    instance = new PopTIMService();
                }
            }
        }
        return instance;
    }

    public int getErrorMessageId() {
        String loginUser = TIMManager.getInstance().getLoginUser();
        // A connecting status with no IM login user is treated as logged out; for example, status
        // 0 with an empty login user returns entry 2.
        if (imStatus == IM_CONNECTING && TextUtils.isEmpty(loginUser)) {
            imStatus = IM_LOG_OUT;
        }
        return errorMessageIds[imStatus];
    }

    @Inject
    UserService mUserService;

    @Inject
    UserApi mUserClient;


    private PopTIMService() {
        Dagger.INSTANCE.injectPopTIMService(this);
    }

    public void initIm() {
        setConnectionListener(this);
        setUserStatusListener(this);
        RefreshEvent.getInstance().init(this);
        MessageEvent.getInstance().init(this);
        TIMManager.getInstance().setUserConfig(this);
        // The idle handler returns true, so it stays installed and checks for reconnection every
        // time this thread's message queue goes idle.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                reconnectIfNeeded();
                return true;
            }
        });
        imStatus = IM_CONNECTING;
        Logger.error(TAG, "init message");
        // The instance is kept so logoutIm can detach the listener and callHandler can accept
        // calls; logoutIm sets it back to null.
        audioCall = TRTCAudioCallImpl.getInstance(Application.getInstance().getApplicationContext());
        audioCall.addListener(audioCallListener);
    }

    public boolean isReconnectable() {
        // Only these two statuses allow automatic login; IM_LOGIN_EXPIRED, IM_NEED_AUTH and
        // IM_LOGIN_ERROR are excluded.
        return imStatus == IM_FORCE_OFFLINE || imStatus == IM_LOG_OUT;
    }

    public boolean isUserSigExpired() {
        return imStatus == IM_LOGIN_EXPIRED;
    }

    TRTCAudioCallImpl audioCall;

    public void logoutIm() {
        if (audioCall != null) {
            audioCall.removeListener(audioCallListener);
            audioCall.logout(null);
            audioCall = null;
        }
        // Dropping queued call messages stops a delayed call from opening a screen after logout.
        callHandler.removeCallbacksAndMessages(null);
        LoginBusiness.logout(null);
    }

    public void loginIm() {
        String loginUser = TIMManager.getInstance().getLoginUser();
        // Logs in only when the app has a user and IM has none; the IM identity is copied from
        // that user only if UserInfo has no id yet.
        if (mUserService.getLoginUser() != null && TextUtils.isEmpty(loginUser)) {
            if (TextUtils.isEmpty(UserInfo.getInstance().getId())) {
                UserInfo.getInstance().setId(mUserService.getLoginUser().identifier);
                UserInfo.getInstance().setUserSig(mUserService.getLoginUser().userSig);
            }
            // This object is the login callback, so the result arrives in onSuccess or onError.
            LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
        }
    }

    @Override
    public void onConnected() {
        Logger.debug(TAG, "connected");
        setImStatus(IM_CONNECTING);
    }

    @Override
    public void onDisconnected(int code, String error) {
        setImStatus(IM_LOG_OUT);
    }

    @Override
    public void onWifiNeedAuth(String name) {
        setImStatus(IM_NEED_AUTH);
    }

    @Override
    public void onForceOffline() {
        setImStatus(IM_FORCE_OFFLINE);
    }

    @Override
    public void onUserSigExpired() {
        // The current user is cleared before the status changes, so the refresh fired by
        // setImStatus comes after the user is gone.
        mUserService.clearCurrentUser();
        setImStatus(IM_LOGIN_EXPIRED);
    }

    @Override
    public void onError(int code, String desc) {
        setImStatus(IM_LOGIN_ERROR);
    }

    @Override
    public void onSuccess() {
        //重连接后回调
        Logger.debug(TAG, "reConnect login success");
        setImStatus(IM_CONNECTING);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the singleton.
     */
    private Handler callHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Logger.error(TAG, "handle " + " calling");
            // The caller's profile is looked up first; the call page then picks the screen, and
            // the auto-call pages also accept the call.
            if (msg.obj != null) {
                final CallRequest request = (CallRequest) msg.obj;
                mUserClient.getUserByIdentifier(request.sender)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ModelWrap<User> userModelWrap = (ModelWrap<User>) o;
                                if (userModelWrap.code == 0 && userModelWrap.model != null) {
                                    // Pages not listed here are ignored, as is any lookup whose
                                    // code is non-zero or whose model is null.
                                    switch (request.callPage) {
                                        case CallModel.DEST_PLAY_TOGETHER:
                                        case CallModel.DEST_ROAM_SONG_INVITED:
                                            RoamSongAudioBeCallingActivity.start(Application.getInstance(), userModelWrap.model, request.callPage);
                                            break;
                                        case CallModel.DEST_ROAM_SONG_AUTO_CALL:
                                            // Calls of page 4 or 5 are accepted only when IM is
                                            // still logged in and a room id exists; otherwise the
                                            // call is left untouched.
                                            if (audioCall != null && MusicCallManagerPresenter.getInstance().getRoomId() != null) {
                                                audioCall.accept();
                                                RoamSongCallActivity.start(Application.getInstance(), userModelWrap.model, MusicCallManagerPresenter.getInstance().getRoomId(), request.mute);
                                            }
                                            break;
                                        case CallModel.DEST_PLAY_TOGETHER_AUTO_CALL:
                                            if (audioCall != null && MusicCallManagerPresenter.getInstance().getRoomId() != null) {
                                                audioCall.accept();
                                                PlayTogetherActivity.startWithoutCallback(Application.getInstance(), userModelWrap.model, MusicCallManagerPresenter.getInstance().getRoomId(), request.mute);
                                            }
                                            break;
                                    }
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // A failed lookup opens no screen for the call.
                                Throwable throwable = (Throwable) o;
                            }
                        });
            }
        }
    };

    private void setImStatus(int status) {
        // Repeated callbacks with the same status cause no refresh.
        if (imStatus != status) {
            imStatus = status;
            RefreshEvent.getInstance().onConnectedRefresh();
        }
    }

    public void reconnectIfNeeded() {
        // A login is attempted only in the foreground, so the idle handler does nothing while the
        // app is in the background.
        if (isReconnectable() && ForegroundTracker.getInstance().isForeground()) {
            Logger.error(TAG, "IM disconnect" + " then reconnect");
            loginIm();
        }
    }

    /*******    来电处理   *******/

    BaseAudioCallListener audioCallListener = new BaseAudioCallListener() {
        @Override
        public void onInvited(String s, List<String> list, boolean b, int callingType, CallModel callModel) {
            // Only audio invitations are handled here, and those for the DEST_ROAM_SONG page are
            // ignored.
            if (callingType == CallModel.CALL_TYPE_AUDIO
                    && callModel.callPage != CallModel.DEST_ROAM_SONG) {
                handleIncomingCall(callModel);
            }
        }

        @Override
        public void onCallingCancel() {
            Logger.error(TAG, "cancel calling message");
            // A cancel clears both routes, the delayed message and the parked call, and stops
            // watching foreground changes.
            callHandler.removeCallbacksAndMessages(null);
            pendingCallModel = null;
            ForegroundTracker.getInstance().deleteObserver(PopTIMService.this);

        }
    };

    public void handleIncomingCall(CallModel callModel) {
        boolean isForeground = ForegroundTracker.getInstance().isForeground();
        // In the background the call waits for the app to return; only the latest call is kept,
        // because a second call overwrites pendingCallModel.
        if (!isForeground) {
            pendingCallModel = callModel;
            ForegroundTracker.getInstance().addObserver(this);
        } else {
            Message msg = callHandler.obtainMessage();
            // Only sender, page and mute are copied into the message, and the 500 ms delay counts
            // from this point.
            msg.obj = new CallRequest(callModel.sender, callModel.callPage, callModel.mute);
            callHandler.sendMessageDelayed(msg, 500);
            Logger.error(TAG, callModel.sender + " calling message");
        }
    }

    /**
     * Set only while the app is in the background and a call is waiting; cleared on cancel or once
     * update hands it off.
     */
    private CallModel pendingCallModel;

    @Override
    public void update(Observable observable, Object o) {
        Logger.error(TAG, "foreground change message");
        boolean isForeground = ForegroundTracker.getInstance().isForeground();
        // Runs on every foreground change. When the app is now in the foreground, any current call
        // is stopped and the parked call is handed back to the audio call implementation, after
        // which this observer removes itself.
        if (isForeground && pendingCallModel != null) {
            TRTCAudioCallImpl instance = TRTCAudioCallImpl.getInstance(Application.getInstance().getApplicationContext());
            instance.stopCall();
            instance.handleCallModel(pendingCallModel);
            pendingCallModel = null;
            //需要删除
            ForegroundTracker.getInstance().deleteObserver(this);
            PushUtil.getInstance().reset();
        }
    }

    /**
     * Carries the three call fields in the handler message, so callHandler never needs the
     * CallModel itself.
     */
    private static class CallRequest {
        public String sender;
        public int callPage;
        public boolean mute;

        public CallRequest(String sender, int callPage, boolean mute) {
            this.sender = sender;
            this.callPage = callPage;
            this.mute = mute;
        }
    }
}
