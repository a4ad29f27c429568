/*
 * Single shared presenter for roam voice calls. It holds the recommended roam channel list, the
 * user's search and invite modes, the last room description and the selectable tags. Construction
 * injects the services, seeds the modes from the logged-in user and the description from default
 * shared preferences, then requests the tags. joinRoom and randomMatch reload the channel list on
 * success, and so does leaveRoom. joinRoom, randomMatch, refresh and loadTags each return at once
 * while their own flag shows a request in flight. Callbacks run on the main thread.
 */
package com.cyrenex.music.roam.presenter;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.SexModeChangedEvent;
import com.cyrenex.music.extra.GroupModelHolder;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.RoomsModel;
import com.cyrenex.music.model.SelectableCategory;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MusicCallManagerPresenter extends ListPresenter<GroupModel> {


	/**
	 * The holder class is initialized on the first getInstance call, so the instance, with its
	 * injection and tag request, is created once and only when first needed.
	 */
	private static class InstanceHolder {
		private final static MusicCallManagerPresenter Instance = new MusicCallManagerPresenter();
	}

	@Override
	protected int getLoadCountOnce() {
		return 50;
	}

	public static MusicCallManagerPresenter getInstance() {
		return InstanceHolder.Instance;
	}

	@Inject
	RoamApi roamApi;
	private String roamDesc;
	private int roamMode;
	private String roomId;
	/**
	 * Stays 0 unless a logged-in user supplies searchMode or setSexMode succeeds.
	 */
	private int sexMode = 0;

	private List<SelectableCategory> tags;

	private boolean loadingTags = false;

	private boolean joining = false;

	private boolean randomMatching = false;
	@Inject
	UserService userService;

	private MusicCallManagerPresenter() {
		Dagger.INSTANCE.injectMusicCallManagerPresenter(this);
		User loginUser = userService.getLoginUser();
		if (loginUser != null) {
			sexMode = loginUser.searchMode;
			roamMode = loginUser.inviteMode;
		}
		// Restores the description joinRoom saves under "roamTitle". It is null if no join has
		// succeeded yet.
		roamDesc = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("roamTitle", null);
		loadTags();
	}

	private void loadTags() {
		if (loadingTags) {
			return;
		}
		// Both callbacks clear this flag, so a failed load can be retried through getTags.
		loadingTags = true;

		roamApi.getRoamTags().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				ContainerModelWrap dataWrap = (ContainerModelWrap) o1;
				loadingTags = false;
				if (dataWrap.code == 0) {
					// On a nonzero code tags stays null, so the next getTags call sends another
					// request.
					tags = dataWrap.container.list;
				} else {
					ToastUtils.show(Application.getInstance(), dataWrap.message);
				}

			}
		}, new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				Throwable throwable = (Throwable) o1;
				loadingTags = false;
				ToastUtils.show(Application.getInstance(), throwable);
			}
		});
	}

	public String getRoamDesc() {
		return roamDesc;
	}

	public int getRoamMode() {
		return roamMode;
	}

	public String getRoomId() {
		if (size() > 0) {
			return get(0).id;
		}
		return null;
	}

	public int getSexMode() {
		return sexMode;
	}

	public List<SelectableCategory> getTags() {
		// loadTags is asynchronous, so this call still returns null. The list becomes visible on a
		// later call after the response arrives.
		if (tags == null) {
			loadTags();
		}
		return tags;
	}

	public void joinRoom(final String desc, final int category, boolean mute) {
		if (joining) {
			return;
		}

		joining = true;

		roamApi.startSongAudioCall(category, desc, mute).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

			@Override
			public void accept(Object o) throws Exception {
				ModelWrap modelWrap = (ModelWrap) o;
				joining = false;
				// On success it records the room id and description and persists the description
				// with a synchronous commit, then reloads the channels. Any nonempty message is
				// toasted whether or not the call succeeded.
				if (modelWrap.code == 0) {
					roomId = ((RoamSongAudioCallMessage) modelWrap.model).roomId;
					roamDesc = desc;
					PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString("roamTitle", desc).commit();
					load();
				}

				if (!TextUtils.isEmpty(modelWrap.message)) {
					ToastUtils.show(Application.getInstance(), modelWrap.message);
				}
			}
		}, new Consumer() {

			@Override
			public void accept(Object o) throws Exception {
				Throwable throwable = (Throwable) o;
				joining = false;
				ToastUtils.show(Application.getInstance(), throwable);
			}
		});

	}

	@Override
	public void load() {
		// Delegating to refresh makes load share refresh's loading guard.
		refresh();
	}

	public void leaveRoom() {
		roamApi.endRoamCall().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				BaseModelWrap modelWrap = (BaseModelWrap) o1;
				// On a nonzero code roomId is kept and the list is not reloaded.
				if (modelWrap.code == 0) {
					roomId = null;
					refresh();
				} else {
					ToastUtils.show(Application.getInstance(), modelWrap.message);
				}
			}
		}, new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				Throwable e = (Throwable) o1;
				ToastUtils.show(Application.getInstance(), e.getMessage());

			}
		});
	}

	@Override
	public void refresh() {
		if (getLoading()) {
			return;
		}
		setLoading(true);
		roamApi.getRecommendRoamChannels().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				ContainerModelWrap containerWrap = (ContainerModelWrap) o1;
				setLoading(false);
				// Success replaces the whole list. Failure only toasts and logs, with no setError
				// call.
				if (containerWrap.code == 0) {
					set(containerWrap.container);
				} else {
					ToastUtils.show(Application.getInstance(), containerWrap.message);
				}
			}
		}, new Consumer() {
			@Override
			public void accept(Object o1) throws Exception {
				Throwable e = (Throwable) o1;
				setLoading(false);
				ToastUtils.show(Application.getInstance(), e);
				Logger.errorWithCause("RoamPresenter", "", e);
			}
		});
	}

	public void randomMatch() {
		if (randomMatching) {
			return;
		}
		randomMatching = true;
		roamApi.randConnect().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				ModelWrap model = (ModelWrap) o1;
				randomMatching = false;
				// Success needs both code 0 and a non-null randomMusicRoom. The room is wrapped in
				// a GroupModelHolder and posted on the default EventBus, then the list refreshes.
				// A success code without a room falls through and toasts only a nonempty message.
				if (model.code == 0 && ((RoomsModel) model.model).randomMusicRoom != null) {
					GroupModelHolder holder = new GroupModelHolder(((RoomsModel) model.model).randomMusicRoom);
					EventBus.getDefault().post(holder);
					refresh();
				} else if (!TextUtils.isEmpty(model.message)) {
					ToastUtils.show(Application.getInstance(), model.message);
				}
			}
		}, new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				Throwable e = (Throwable) o1;
				randomMatching = false;
				ToastUtils.show(Application.getInstance(), e);
			}
		});
	}

	public void setSexMode(final int searchMode) {

		// sexMode changes only after the server confirms, so getSexMode returns the old value
		// while the call is pending or after it fails.
		roamApi.setRoamSetting(searchMode).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

			@Override
			public void accept(Object o1) throws Exception {
				BaseModelWrap wrap = (BaseModelWrap) o1;
				if (wrap.code != 0) {
					ToastUtils.show(Application.getInstance(), wrap.message);
				} else {
					sexMode = searchMode;
					EventBus.getDefault().post(new SexModeChangedEvent());
				}
			}
		}, new Consumer() {
			@Override
			public void accept(Object o1) throws Exception {
				Throwable e = (Throwable) o1;
				ToastUtils.show(Application.getInstance(), e);
			}
		});
	}

	@Override
	public String[] getFeedItemTypes() {
		return new String[] { "roam", "channel" };
	}
}
