/*
 * Shows short toasts, but only while ForegroundTracker reports the app in the foreground. On API
 * 24 and 25, each toast's internal handler is swapped by reflection for a SafeHandler that
 * forwards messages to the original and drops exceptions raised while handling them. If the
 * reflective lookups fail, the fields stay null, hookToast fails quietly and the toast is shown
 * unwrapped.
 */
package com.cyrenex.common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastUtils {

    private static Field tnField;
    private static Field handlerField;

    static {
        // Looks up Toast's private field mTN and the mHandler field of its type once, making both
        // accessible for hookToast.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception ignored) {

        }
    }

    // Wraps the toast's internal handler so exceptions thrown while showing it are swallowed.
    private static void hookToast(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            Handler handler = new SafeHandler(preHandler);
            handlerField.set(tn, handler);
        } catch (Exception ignored) {

        }
    }

    public static void show(Context context, int resId) {
        // Nothing is shown until the tracker has seen a resume, for instance before register has
        // been called.
        if (!ForegroundTracker.getInstance().isForeground()) {
            return;
        }

        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N
                || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            hookToast(toast);
        }
        toast.show();
    }

    public static void show(Context context, CharSequence text) {
        if (!ForegroundTracker.getInstance().isForeground()) {
            return;
        }

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N
                || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            hookToast(toast);
        }
        toast.show();
    }

    public static void show(Context context, Throwable throwable) {
        if (!ForegroundTracker.getInstance().isForeground()) {
            return;
        }
        // A null throwable shows nothing; otherwise its message becomes the toast text.
        if (throwable == null) {
            return;
        }
        Toast toast = Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT);
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N
                || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            hookToast(toast);
        }
        toast.show();
    }

    private static class SafeHandler extends Handler {
        private Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        /**
         * Posted Runnables and plain messages both pass through super.dispatchMessage, which calls
         * handleMessage for the latter, so exceptions from either are caught here.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }
}
