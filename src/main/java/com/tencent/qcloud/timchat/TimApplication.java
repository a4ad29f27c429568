/*
 * Registers a foreground tracker on the given Application and then starts the IM SDK through
 * InitBusiness, and exposes the Application singleton as a global Context.
 */
package com.tencent.qcloud.timchat;

import android.content.Context;

import com.cyrenex.common.toast.ForegroundTracker;
import com.cyrenex.music.Application;
import com.tencent.qcloud.presentation.business.InitBusiness;

/**
 * 只负责tim sdk的初始化和帮助函数的定义
 * 其他的业务整合在Application中
 */

public class TimApplication {
    private static final String TAG = TimApplication.class.getSimpleName();

    public static void init(final Application application) {
        ForegroundTracker.register(application);
        // 鹅厂sdk初始化
        InitBusiness.start(application);
    }

    /**
     * Returns the application-wide instance rather than an activity, so the Context stays valid
     * beyond any single screen.
     */
    public static Context getContext () {
        return Application.getInstance();
    }
}
