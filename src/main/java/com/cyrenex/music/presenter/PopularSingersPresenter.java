/*
 * Manages a user's favourite-singer selection over four singer groups loaded from the server,
 * keeping everything in one PopularSingers model that the server data or updateData can replace
 * wholesale. The group select methods and removeSelectedSinger all go through the same rules: no
 * duplicates, at most ten picks, and a change event for the selected list plus the group holding
 * the singer. refresh fetches the groups and saveSelectedSingers uploads the chosen ids. Both are
 * guarded by the shared loading flag and handle their results on the Android main thread.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PopularSingers;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.SingerGenre;
import com.cyrenex.music.service.UserService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class PopularSingersPresenter extends LoadingPresenter implements
		DataUpdatable {
	/**
	 * Starts as an empty model so the getters have an object to read before the first refresh;
	 * setPopularSingers replaces it entirely.
	 */
	private PopularSingers popularSingers = new PopularSingers();
	@Inject
	SongApi singerApi;
	@Inject
	UserService userService;

	public PopularSingersPresenter() {
		// Fills the injected fields, so the APIs are usable as soon as construction returns.
		Dagger.INSTANCE.inject(this);
	}

	/**
	 * Selecting a singer already chosen, or selecting past the cap, returns before any event
	 * fires. Deselecting a singer that is not selected still reaches the group notification below.
	 */
	private void updateSelection(Singer singer, boolean isSelect) {
		if (isSelect) {
			if (popularSingers.selectedSingers.contains(singer)) {
				return;
			}
			if (!canSelectMoreSingers()) {
				return;
			}
			popularSingers.selectedSingers.add(singer);
			firePropertyChange("selectedSingers");
		} else {
			if (popularSingers.selectedSingers.contains(singer)) {
				popularSingers.selectedSingers.remove(singer);
				firePropertyChange("selectedSingers");
			}

		}
		// Only the first group containing the singer is notified, checked in the order first,
		// second, third, fourth. A singer found in no group fires no group event.
		if (popularSingers.firstGroupSingerGenre.artists.contains(singer)) {
			firePropertyChange("firstGroupSingers");
		} else if (popularSingers.secondGroupSingerGenre.artists
				.contains(singer)) {
			firePropertyChange("secondGroupSingers");
		} else if (popularSingers.thirdGroupSingerGenre.artists
				.contains(singer)) {
			firePropertyChange("thirdGroupSingers");
		} else if (popularSingers.fourthGroupSingerGenre.artists
				.contains(singer)) {
			firePropertyChange("fourthGroupSingers");
		}
	}

	public void selectSinger(Singer singer, boolean checked) {
		updateSelection(singer, checked);
	}

	public void selectSecondGroupSinger(int i, boolean isChecked) {
		updateSelection(
				popularSingers.secondGroupSingerGenre.artists.get(i),
				isChecked);
	}

	public void selectThirdGroupSinger(int i, boolean isChecked) {
		updateSelection(
				popularSingers.thirdGroupSingerGenre.artists.get(i), isChecked);
	}

	/**
	 * Replaces the whole model, including the current selection, then fires a change for every
	 * property because any of them may differ.
	 */
	public void setPopularSingers(PopularSingers collectSinger) {
		this.popularSingers = collectSinger;
		fireChangeAll();
	}

	public SingerGenre getFirstGroupSingers() {
		return popularSingers.firstGroupSingerGenre;
	}

	public SingerGenre getFourthGroupSingers() {
		return popularSingers.fourthGroupSingerGenre;
	}

	public SingerGenre getSecondGroupSingers() {
		return popularSingers.secondGroupSingerGenre;
	}

	public List<Singer> getSelectedSingers() {
		return popularSingers.selectedSingers;
	}

	public SingerGenre getThirdGroupSingers() {
		return popularSingers.thirdGroupSingerGenre;
	}

	@Override
	public void refresh() {
		// Ignores the call while a load or save is in flight, so a second tap cannot start an
		// overlapping request.
		if (getLoading()) {
			return;
		}
		setLoading(true);
		singerApi.getPopularSingers().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ModelWrap<PopularSingers>>() {

					@Override
					public void accept(ModelWrap<PopularSingers> t)
							throws Exception {
						// Loading is cleared first on both success and error, so a failed call
						// never blocks the next refresh.
						setLoading(false);
						// A code of 0 means success; any other code shows the server's message and
						// keeps the current model.
						if (t.code == 0) {
							setPopularSingers(t.model);
						} else {
							ToastUtils.show(Application.getInstance(),
									t.message);
						}
					}
				}, new Consumer<Throwable>() {

					@Override
					public void accept(Throwable t) throws Exception {
						setLoading(false);
						ToastUtils.show(Application.getInstance(), t);
					}
				});
	}

	@Override
	public void updateData(int code, Object data) {
		// The code argument is ignored, and data must be a PopularSingers or the cast throws.
		setPopularSingers((PopularSingers) data);

	}

	public boolean canSelectMoreSingers() {
		// With 9 singers selected this is true and one more may be added; at 10 it is false and
		// the limit toast is shown as a side effect.
		boolean can = popularSingers.selectedSingers.size()<10;
		if(!can){
			ToastUtils.show(Application.getInstance(), "也太多最爱了吧，最多10个");
		}
		return can;
	}

	public void removeSelectedSinger(int position) {
		// Positions at or past the end of the selection are ignored.
		if (popularSingers.selectedSingers.size() > position) {
			Singer s = popularSingers.selectedSingers.remove(position);
			firePropertyChange("selectedSingers");

			if (popularSingers.firstGroupSingerGenre.contains(s)) {
				firePropertyChange("firstGroupSingers");
			} else if (popularSingers.secondGroupSingerGenre.contains(s)) {
				firePropertyChange("secondGroupSingers");
			} else if (popularSingers.thirdGroupSingerGenre.contains(s)) {
				firePropertyChange("thirdGroupSingers");
			} else if (popularSingers.fourthGroupSingerGenre.contains(s)) {
				firePropertyChange("fourthGroupSingers");
			}
		}
	}

	public void selectFirstGroupSinger(int position, boolean isChecked) {
		updateSelection(
				popularSingers.firstGroupSingerGenre.artists.get(position),
				isChecked);
	}

	public void selectFourthGroupSinger(int position, boolean isChecked) {
		updateSelection(
				popularSingers.fourthGroupSingerGenre.artists.get(position),
				isChecked);
	}

	public void saveSelectedSingers() {
		// Nothing is sent while loading or when no singer is selected, and the success flag is
		// left unchanged in those cases.
		if (getLoading() || CommonUtils.isEmpty(popularSingers.selectedSingers))
			return;
		setLoading(true);
		ArrayList<Long> singerIds = new ArrayList<>(
				popularSingers.selectedSingers.size());
		// Ids are sent in selection order.
		for (Singer ss : popularSingers.selectedSingers) {
			singerIds.add(ss.id);
		}
		userService
				.updateFavoriteSingers(singerIds)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<BaseModelWrap>() {

					@Override
					public void accept(BaseModelWrap t) throws Exception {
						setLoading(false);
						// Success is reported only for code 0; a server error or a thrown error
						// both set it to false.
						if (t.code == 0) {
							setSuccess(true);
						} else {
							ToastUtils.show(Application.getInstance(),
									t.message);
							setSuccess(false);
						}
					}
				}, new Consumer<Throwable>() {

					@Override
					public void accept(Throwable t) throws Exception {
						setSuccess(false);
						setLoading(false);
						ToastUtils.show(Application.getInstance(), t);
					}
				});
	}
}
