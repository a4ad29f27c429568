package com.cyrenex.music;

import android.preference.PreferenceManager;

/**
 * Personalized recommendation switch, stored as "recommendStatus" ("1" on, "0" off; missing
 * reads as on).
 */
public class RecommendSettings {

    public static void setEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(Application.getInstance())
                .edit()
                .putString("recommendStatus", enabled ? "1" : "0")
                .apply();
    }
}
