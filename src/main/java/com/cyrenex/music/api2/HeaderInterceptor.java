/*
 * Adds client and session headers to each outgoing OkHttp request, then passes it on down the
 * chain. Device and app values come from Build and PackageInfoService, and the udid comes from
 * UserStorage. The user id and token come from the current user of userService, read again on each
 * call, so a login or logout shows up in the next request.
 */
package com.cyrenex.music.api2;

import android.os.Build;
import android.text.TextUtils;

import com.cyrenex.common.PackageInfoService;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.UserStorage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.service.UserService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Read on every intercept call; it defaults to the preference-backed user service.
     */
    private UserService userService = PreferenceUserService.INSTANCE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();

        // addHeader appends, so a header of the same name already on the original request is kept
        // alongside these.
        requestBuilder.addHeader("Connection", "close");
        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("deviceName", Build.MODEL);
        requestBuilder.addHeader("version", PackageInfoService.INSTANCE.getVersionName());
        requestBuilder.addHeader("versionCode", PackageInfoService.INSTANCE.getVersionCode());
        String udid = UserStorage.getUdid(Application.getInstance());
        if (udid != null) {
            requestBuilder.addHeader("udid", udid);
        }

        User user = userService.getCurrentUser();
        // With no current user the request still goes out, only without userId or token headers.
        if (user == null) {
            Logger.log("OkHttpClient", "user is null");
        } else {
            if (!TextUtils.isEmpty(user.id)) {
                requestBuilder.addHeader("userId", user.id);
                Logger.log("OkHttpClient", "userId is %s", user.id);
            }
            if (!TextUtils.isEmpty(user.token)) {
                requestBuilder.addHeader("token", user.token);
                Logger.log("OkHttpClient", "utoken is set");
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
