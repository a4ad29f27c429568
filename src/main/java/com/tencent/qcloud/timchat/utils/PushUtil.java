/*
 * Turns IM messages from MessageEvent into a system notification while the app is in the
 * background; every post uses the same id, so a new message replaces the previous one. The single
 * instance registers itself as an observer in its constructor, so notifications start only once
 * getInstance has been called. reset cancels the notification that is showing.
 */
package com.tencent.qcloud.timchat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyrenex.common.toast.ForegroundTracker;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.main.MainActivity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows one notification for IM messages that arrive while the app is in the background, and
 * clears it on reset. Created once, it observes MessageEvent from then on.
 */
public class PushUtil implements Observer {
    /**
     * One fixed id, so a new message replaces the earlier notification instead of stacking, and
     * reset can cancel it by that id.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "im_message";

    private static PushUtil instance;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Synchronized so two threads cannot both see null and register two observers, which would
     * post each message twice.
     */
    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Null payloads and revoke locators carry no message to show.
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage message = (TIMMessage) data;
        // Own messages and anything that arrives while a screen is showing give no notification.
        if (message.isSelf() || ForegroundTracker.getInstance().isForeground()) {
            return;
        }
        Context context = Application.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Message shown = MessageFactory.getMessage(message);
        Intent intent = MainActivity.intentForMessage(context, shown);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras with the newest message's intent; FLAG_IMMUTABLE states the mutability that
        // Android 12 and later demand.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        // Channels exist from Android 8; creating a channel that already exists keeps the user's
        // settings, so doing it on every message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Auto-cancel removes the notification once it is tapped and its intent opens.
        builder.setSmallIcon(R.drawable.ic_share_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(shown.getSummary())
                .setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes the message notification.
     */
    public void reset() {
        NotificationManager manager = (NotificationManager) Application.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
