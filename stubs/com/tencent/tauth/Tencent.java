// Stand-in for QQ Connect (com.tencent.tauth, the Tencent open SDK, not served); the QQ app can't be
// had here. Plays the QQ app: sign-in answers the
// listener on the main thread with a JSON object holding ret 0, openid (the same for this app on
// this device), a fresh access_token and expires_in; shares answer ret 0. Nothing comes back through
// onActivityResultData, which answers false.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Tencent {
    private final String appId;
    private final String packageName;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.packageName = context.getPackageName();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, android.content.Intent data,
                                               IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId());
            response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            response.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, shared());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, shared());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, shared());
    }

    private String openId() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appId + ":" + packageName).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject shared() {
        try {
            return new JSONObject().put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(final IUiListener listener, final Object response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(response);
                }
            }
        });
    }
}
