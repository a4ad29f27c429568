package com.cyrenex.music;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * One-time guides of audio recording, kept in the default preferences.
 */
public class AudioGuideUtils {

    public static class AudioPermission {

        /**
         * Whether the recording guide (tips over the record button) was already shown.
         */
        public static boolean isGuideShown(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("record_guide", false);
        }

        public static void setGuideShown(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("record_guide", true).apply();
        }

        /**
         * Whether the voice level guide was already shown; RecordStatusView stores "record_voice"
         * once a voice level arrives.
         */
        public static boolean isVoiceGuideShown(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("record_voice", false);
        }
    }
}
