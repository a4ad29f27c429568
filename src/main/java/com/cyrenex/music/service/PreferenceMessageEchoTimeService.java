/*
 * Remembers, per title, the last time an echo happened, in a map loaded once when the enum
 * instance is built. Lookups return 0 for unknown titles; each update stamps the current time and
 * writes the whole map as JSON into the default shared preferences.
 */
package com.cyrenex.music.service;

import android.preference.PreferenceManager;

import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;

import java.util.HashMap;

public enum PreferenceMessageEchoTimeService {
    INSTANCE;

    private HashMap<String, Long> mEchoTimeMap;

    PreferenceMessageEchoTimeService(){
        mEchoTimeMap = AppSettingPreferences.getLastEchoTimeMap();
        Logger.debug("PreferenceMessageEchoTimeService","start user");
    }

    public long getEchoTime(String title){
        if(mEchoTimeMap.size() == 0 || !mEchoTimeMap.containsKey(title))
            return 0;
        else
            return mEchoTimeMap.get(title);
    }

    public void updateEchoTime(String title){
        // commit() writes synchronously, so the saved map is in storage by the time this returns.
        mEchoTimeMap.put(title,System.currentTimeMillis());
        HashMap<String, Long> echoTimeMap = mEchoTimeMap;
        PreferenceManager.getDefaultSharedPreferences(Application.getInstance())
                .edit()
                .putString("last_echo_time_map", GsonProvider.get().toJson(echoTimeMap))
                .commit();
    }
}
