/*
 * Adds fixed client headers and the signed-in user's credentials to every outgoing OkHttp request,
 * then passes the rebuilt request down the chain. Platform, device model, app version name and
 * code, and a close-connection header come from Build and PackageInfoService. The device's
 * android_id is sent as udid when it can be read. The user from the injected UserService adds
 * userId and token headers, each only when non-empty. The userService field must be set by the
 * injection in the instance initializer before intercept runs.
 */
package com.cyrenex.music.api;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyrenex.common.AppContext;
import com.cyrenex.common.PackageInfoService;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        PackageInfoService packageInfoService = PackageInfoService.INSTANCE;

        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.addHeader("Connection", "close");
        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("deviceName", Build.MODEL);
        requestBuilder.addHeader("version", packageInfoService.getVersionName());
        requestBuilder.addHeader("versionCode", packageInfoService.getVersionCode());
        // A failed lookup is logged and leaves uId null, so the request goes out without a udid
        // header instead of failing.
        String uId = null;
        try {
            uId = Settings.System.getString(AppContext.getContext().getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uId != null) {
            requestBuilder.addHeader("udid", uId);
        }
        User user = userService.getLoginUser();
        if (user == null) {
            Logger.debug("OkHttpClient", "user is null");
        } else {
            if (!TextUtils.isEmpty(user.id)) {
                requestBuilder.addHeader("userId", user.id);
                Logger.debugFormat("OkHttpClient", "userId is %s", user.id);
            }
            if (!TextUtils.isEmpty(user.token)) {
                requestBuilder.addHeader("token", user.token);
                // Only the fact that a token exists is logged, never its value.
                Logger.debug("OkHttpClient", "utoken is set");
            }
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    UserService userService;

    {
        Dagger.INSTANCE.inject(this);
    }
}
