/*
 * Application entry point that sets up shared services once, in the main process only. onCreate
 * finds the current process name and returns early for any other process. It then publishes the
 * static instance and initialises the debug flag, playback listeners, vendor push, image loading,
 * uploads, sharing, chat, crash reporting, the greenDAO session, activity lifecycle tracking,
 * sounds and analytics. onTerminate tears down playback, chat rooms and calls.
 */
package com.cyrenex.music;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.huawei.android.hms.agent.HMSAgent;
import com.cyrenex.common.AppContext;
import com.cyrenex.common.BuildFlags;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.DaoMaster;
import com.cyrenex.music.model.DaoSession;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.service.AudioFeedPlayService;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.util.TencentShare;
import com.cyrenex.music.util.WeChatApi;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.model.TRTCAudioCallImpl;
import com.tencent.qcloud.timchat.TimApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.PushClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;

public class Application extends MultiDexApplication {

	public WeChatApi utilHelper;
    public UploadManager uploadManager;
	public TencentShare tencentShare;
	private DaoSession daoSession;
	private AppLifecycleHandler lifecycleHandler = new AppLifecycleHandler();

	/**
	 * Builds the Fresco pipeline config: network images are not resized or rotated, downsampling
	 * is on, and one listener logs request and producer events.
	 */
	private ImagePipelineConfig initFresco() {
		ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this);
        config.setResizeAndRotateEnabledForNetwork(false);
        config.setDownsampleEnabled(true);
		config.setRequestListeners(new HashSet<RequestListener>() {{
			add(new RequestListener() {
				@Override
				public void onRequestStart(ImageRequest imageRequest, Object o, String s, boolean b) {
					Logger.debug("PopApplication", "request " + imageRequest.getSourceUri() + "start");
				}

				@Override
				public void onRequestCancellation(String s) {
					Logger.debug("PopApplication", "request on cancellation");
				}

				@Override
				public void onRequestSuccess(ImageRequest imageRequest, String s, boolean b) {
					Logger.debug("PopApplication", "request " + imageRequest.getSourceUri() + "success");
				}

				@Override
				public void onRequestFailure(ImageRequest imageRequest, String s, Throwable throwable, boolean b) {
					Logger.error("PopApplication", "request " + imageRequest.getSourceUri() + " failed by " + throwable.getMessage());
				}

				@Override
				public void onUltimateProducerReached(String s, String s1, boolean b) {

				}

				@Override
				public boolean requiresExtraMap(String s) {
					return false;
				}

				@Override
				public void onProducerStart(String s, String s1) {
					Logger.debug("PopApplication", "on producer start");
				}

				@Override
				public void onProducerEvent(String s, String s1, String s2) {
					Logger.debug("PopApplication", "on producer event");
				}

				@Override
				public void onProducerFinishWithSuccess(String s, String s1, Map<String, String> map) {
					Logger.debug("PopApplication", "on producer finish with success");
				}

				@Override
				public void onProducerFinishWithFailure(String s, String s1, Throwable throwable, Map<String, String> map) {
					Logger.error("PopApplication", "onProduce request failed by " + throwable.getMessage());
				}

				@Override
				public void onProducerFinishWithCancellation(String s, String s1, Map<String, String> map) {

				}
			});
		}});
		return config.build();
	}

	/**
	 * Creates the upload manager with a default configuration and stores it in the public field.
	 */
	private void initUploadManager() {
		final Configuration uploadConfig = new Configuration.Builder()
				.build();
		uploadManager = new UploadManager(uploadConfig);
	}

	/**
	 * Set only in onCreate of the main process, so in other processes, and before that point, all
	 * three getters return null.
	 */
	private static Application instance;
	public static Application getInstance() {
		return instance;
	}
	public static Application getAppContext() { return instance; }
	public static Application getContext() { return instance; }

	private void initServices() {
		utilHelper = new WeChatApi(this);
		tencentShare = new TencentShare(this);
	}

	private void initPlayback() {
		MusicAudioFloatingPlayService.getInstance().registerObserver();
		AudioFeedPlayService.getInstance().registerListener();
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Matches this pid against the running processes to find the process name. If no entry
		// matches, processName stays null and the check below treats the process as a secondary
		// one.
		int pid = android.os.Process.myPid();
		String processName = null;
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
			if (procInfo.pid == pid) {
				processName = procInfo.processName;
				break;
			}
		}
		// Any process whose name differs from the package name skips all of the initialisation
		// below, including setting the static instance.
		if (!TextUtils.equals(getApplicationInfo().packageName, processName)) {
			Logger.errorFormat("PopApplication", "other process %s", processName);
			return;
		}
		try {
			// Loads the Toast class early; a failure is only printed.
			Class.forName("android.widget.Toast");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		instance = this;
		MultiDex.install(this);
		// Debug mode comes from the "server_config" preference and defaults to false.
		BuildFlags.setDebugEnabled(
				PreferenceManager.getDefaultSharedPreferences(this).getBoolean("server_config", false));
		new AppContext(this).initialize();

		initPlayback();
		// Huawei devices initialise HMS and vivo devices initialise their push client; other
		// brands initialise neither.
		if (IMFunc.isBrandHuawei()) {
			HMSAgent.init(this);
		} else if (IMFunc.isBrandVivo()) {
			PushClient.getInstance(getApplicationContext()).initialize();
		}
		MusicServiceManager.getInstance().init();
		Fresco.initialize(this, initFresco());
		initUploadManager();
		initServices();
		TimApplication.init(this);
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

		// Opens the "DreamMusic" database through greenDAO. On failure daoSession stays null, so
		// getDaoSession returns null and callers must handle that.
		try {
			org.greenrobot.greendao.database.Database database = new DaoMaster.DevOpenHelper(this, "DreamMusic").getWritableDb();
			DaoMaster daoMaster = new DaoMaster(database);
			daoSession = daoMaster.newSession();
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Registered after the setup above, so session timing starts from the first activity start
		// after onCreate.
		registerActivityLifecycleCallbacks(lifecycleHandler);

		// Loads sounds, then enables analytics logging and initialises analytics with no push
		// secret in the normal scenario.
		SoundPoolManager.getInstance().loadSounds();
		UMConfigure.setLogEnabled(true);
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		MobclickAgent.setScenarioType(this,
				MobclickAgent.EScenarioType.E_UM_NORMAL);
		// On Android 9 and later, reflection sets ActivityThread's mHiddenApiWarningShown to true,
		// which stops the platform from showing its hidden-API warning dialog. Any reflection
		// failure is only printed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {
				// 获取ActivityThread实例对象
				Class<?> activityThreadClass =
						Class.forName("android.app.ActivityThread");
				Method activityThreadMethod =
						activityThreadClass.getDeclaredMethod("currentActivityThread");
				activityThreadMethod.setAccessible(true);
				Object activityThread =
						activityThreadMethod.invoke(null);
				// 获取mHiddenApiWarningShown变量，并且将其设置为true
				Field mHiddenApiWarningShown =
						activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
				mHiddenApiWarningShown.setAccessible(true);
				mHiddenApiWarningShown.setBoolean(activityThread, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onTerminate() {
		// Releases the music service, the floating player observer, the feed player listener, the
		// chat room, the audio call and the call room, in that order, before the framework
		// callback.
		MusicServiceManager.getInstance().stopService();
		MusicAudioFloatingPlayService.getInstance().unregisterObserver();
		AudioFeedPlayService.getInstance().unregisterListener();
		RoomChatPresenter.getInstance().exitRoom();
		TRTCAudioCallImpl.getInstance(this).destroy();
		MusicCallManagerPresenter.getInstance().leaveRoom();
		super.onTerminate();
	}
}
