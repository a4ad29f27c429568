package com.cyrenex.music;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity sent with requests.
 */
public class UserStorage {

    /**
     * The Android ID, or null when it cannot be read.
     */
    public static String getUdid(Context context) {
        try {
            return Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
