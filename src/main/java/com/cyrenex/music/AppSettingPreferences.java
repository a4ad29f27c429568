/*
 * Static readers and writers of single settings in the default SharedPreferences, some of them
 * stored as JSON strings and decoded with Gson. Methods without a Context parameter use
 * Application.getInstance() as theirs.
 */
package com.cyrenex.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrenex.common.json.GsonProvider;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public abstract class AppSettingPreferences {

	public static List<String> getFeedbackList() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(Application.getInstance());
		String value = sharedPref.getString("feedbackList", null);
		// A missing or empty value returns null, as does a value that Gson cannot parse into a
		// list of strings.
		if (TextUtils.isEmpty(value)) {
			return null;
		} else {
			try {
				return new Gson().fromJson(value, new com.google.gson.reflect.TypeToken<List<String>>() {
				}.getType());
			} catch (Exception e) {
				return null;
			}
		}
	}

	public static boolean isFmRoomPullRefresh(Context context) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPref.getBoolean("fm_room_pull_refresh", false);
	}

	public static HashMap<String, Long> getLastEchoTimeMap() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(Application.getInstance());
		String s = sharedPref.getString("last_echo_time_map", null);
		// A missing or empty value yields a new empty map rather than null; a stored value is
		// decoded by GsonProvider's Gson with the type from LongMapTypeToken.
		if (TextUtils.isEmpty(s)) {
			return new HashMap<>();
		} else {
			Type type = new LongMapTypeToken().getType();
			return GsonProvider.get().fromJson(s, type);
		}
	}

	public static boolean markMailGroupSubscribed(Context context) {
		// commit() writes synchronously and returns whether the value was stored, and that result
		// is what the caller gets back.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean("mail_group_subscribe", true)
				.commit();
	}

	public static boolean saveQuestionDraft(String q) {
		return PreferenceManager.getDefaultSharedPreferences(Application.getInstance())
				.edit()
				.putString("question_draft", q)
				.commit();
	}
}
