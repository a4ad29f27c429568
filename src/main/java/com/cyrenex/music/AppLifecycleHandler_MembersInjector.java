/*
 * Holds the static setter that assigns the lazy UserApi provider to AppLifecycleHandler's field.
 * It also has a helper that stores a User as JSON in the default shared preferences.
 */
package com.cyrenex.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.model.User;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class AppLifecycleHandler_MembersInjector implements MembersInjector<AppLifecycleHandler> {
	@InjectedFieldSignature("com.cyrenex.music.AppLifecycleHandler.mUserClients")
	public static void injectMUserClients(
			AppLifecycleHandler instance, Lazy<UserApi> mUserClients) {
		instance.mUserClients = mUserClients;
	}

	public static boolean saveUser(Context context, User user) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Serialises with a new Gson and writes under the key "user". commit writes synchronously
		// and returns whether the write succeeded.
		return sharedPreferences.edit().putString("user", new Gson().toJson(user)).commit();
	}

  @Override
  public void injectMembers(AppLifecycleHandler instance) {
  }
}
