package com.cyrenex.music.push;

import android.os.Build;
import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.PushTokenDataReport;
import com.cyrenex.music.model.TimOffPushParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Holds the vendor push token (Huawei, vivo, OPPO) and hands it to the IM offline-push service and
 * to the backend. A token that arrives before init(true), that is before the IM login has finished,
 * is kept and sent then.
 */
public class PushManager {
    /**
     * Certificate id of the offline-push channel in the IM console; none is configured.
     */
    private static final long BUSINESS_ID = 0;

    private static final PushManager instance = new PushManager();

    UserApi mUserClients;

    private String token;

    private boolean enabled = false;

    private PushManager() {
        Dagger.INSTANCE.injectPushManager(this);
    }

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Called once the IM login has succeeded. With true, a token that is already known is sent.
     */
    public void init(boolean enabled) {
        this.enabled = enabled;
        uploadToken();
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Does nothing before init(true) or while no token is known.
     */
    public void uploadToken() {
        if (!enabled || TextUtils.isEmpty(token)) {
            return;
        }
        TimOffPushParam param = new TimOffPushParam(BUSINESS_ID, token, Build.BRAND);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.error("PushManager", "setOfflinePushToken failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Logger.info("PushManager", "setOfflinePushToken success");
            }
        });
        mUserClients.reportData(new PushTokenDataReport(param));
    }
}
