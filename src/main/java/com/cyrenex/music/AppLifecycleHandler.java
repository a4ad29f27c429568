package com.cyrenex.music;

import android.app.Activity;
import android.os.Bundle;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;

import javax.inject.Inject;

import dagger.Lazy;

import io.reactivex.internal.functions.Functions;

/**
 * Measures how long the app stays in the foreground and reports each session to the user API.
 * Starts and stops are counted across all activities. The first start stamps startTime, and when
 * stops catch up with starts, the elapsed time is sent and startTime is reset. The API client is
 * injected lazily in the constructor.
 */
public class AppLifecycleHandler implements android.app.Application.ActivityLifecycleCallbacks {
	private int pausedCount;
	private int resumedCount;
	private int startedCount;
	private int stoppedCount;
	private long startTime = 0L;

	@Inject Lazy<UserApi> mUserClients;

	public AppLifecycleHandler () {
		Dagger.INSTANCE.inject(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedCount ++;
		// Only the first start of a session sets the time; later activity starts within the same
		// session leave it unchanged.
		if (startTime == 0) {
			startTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumedCount ++;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		pausedCount ++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		stoppedCount ++;
		// The counters are never reset, so the comparison uses cumulative totals. For example,
		// after 3 starts and 3 stops the app is in the background. A startTime of 0 means this
		// session was already reported.
		if (startedCount > stoppedCount || startTime == 0) {
			return; // not fully stopped
		}
		long current = System.currentTimeMillis();
		long time = current - startTime;
		startTime = 0;
		// Sessions shorter than one second are dropped without a report, although startTime has
		// already been cleared.
		if (time < 1000L) {
			return;
		}
		// report the session length; errors are only logged
		mUserClients.get().reportUseAppTime(time)
				.subscribe(Functions.emptyConsumer(), new io.reactivex.functions.Consumer() {
					@Override
					public void accept(Object throwable) throws Exception {
						Logger.errorWithCause(AppLifecycleHandler.class.getSimpleName(), "", (Throwable) throwable);
					}
				});

		Logger.debugFormat(AppLifecycleHandler.class.getSimpleName(), "app current use time %d s", time / 1000L);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}
}
