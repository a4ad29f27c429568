package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * Starts the IM SDK for this app.
 */
public class InitBusiness {
    /**
     * The app's IM SDK application id; none is configured.
     */
    private static final int SDK_APP_ID = 0;

    private InitBusiness() {
    }

    public static void start(Context context) {
        TIMManager.getInstance().init(context, new TIMSdkConfig(SDK_APP_ID));
    }
}
