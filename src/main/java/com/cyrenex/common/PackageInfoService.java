package com.cyrenex.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.util.CommonUtils;

/**
 * Version and build facts of the running app.
 */
public enum PackageInfoService {
    INSTANCE;

    public String getVersionName() {
        Context context = AppContext.getContext();
        return CommonUtils.getVersionName(context, context.getPackageName());
    }

    /**
     * The version code as text, as request headers carry it.
     */
    public String getVersionCode() {
        Context context = AppContext.getContext();
        return String.valueOf(CommonUtils.getVersionCode(context, context.getPackageName()));
    }

    public boolean isDebugBuild() {
        return (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
