/*
 * Handles callbacks from the HMS push client. Pass-through messages and connection state are only
 * logged, and a new token is stored in PushManager and uploaded. Notification clicks cancel the
 * matching notification before the base class handles the event.
 */
package com.cyrenex.music.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.cyrenex.common.log.Logger;

public class HuaweiPushRevicer extends PushReceiver {

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Decoding with a named charset declares a checked exception, so the whole step sits
            // in a try, and a failure is only printed.
            String content = new String(msg, "UTF-8");
            Logger.info("HuaweiPushRevicer", "收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        Logger.info("HuaweiPushRevicer", "belongId为:" + belongId);
        Logger.info("HuaweiPushRevicer", "Token为:" + token);
        // The new token is stored before the upload call is made.
        PushManager.getInstance().setToken(token);
        PushManager.getInstance().uploadToken();
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        String content = "Push连接状态为:" + pushState;
        Logger.info("TAG", content);
    }

    /**
     * 接收通知栏消息透传(点击或者数据)
     */
    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            Logger.info("HuaweiPushRevicer", "收到通知栏消息点击事件,notifyId:" + notifyId);
            // getInt returns 0 when the extra is absent, so only a real id cancels a notification.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }

        }
        String content = extras.getString("pushMsg");
        // Every event, whether an open, a button click or something else, is still passed on to
        // PushReceiver.
        super.onEvent(context, event, extras);
    }
}
