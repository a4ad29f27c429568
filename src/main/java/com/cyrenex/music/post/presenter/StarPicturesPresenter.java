/*
 * Lists star background pictures and tracks which one the logged-in user has chosen. The
 * constructor reads the current choice from the login user. load fetches a first page through
 * LoadCallback and ErrorCallback, and selectPicture switches the choice and sends it to
 * UserService. Loading and selecting share one loading flag, so each blocks the other until its
 * response clears it.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class StarPicturesPresenter extends ListPresenter<Picture> {
	/**
	 * Id of the chosen picture; stays null when no user is logged in or the user has no star
	 * background.
	 */
	private String starId = null;

	@Inject
	UserApi userClients;
	@Inject
	UserService userService;

	public StarPicturesPresenter() {
		super();
		Dagger.INSTANCE.injectStarPicturesPresenter(this);
		// Needs userService to have been set by the injection call just above; otherwise this line
		// throws NullPointerException.
		User loginUser = userService.getLoginUser();
		if (loginUser != null && loginUser.starBackground != null) {
			starId = loginUser.starBackground.id;
		}
	}

	public void selectPicture(final String id) {
		// Choosing the current picture again sends no request.
		if (id.equals(starId)) {
			return;
		}

		if (getLoading()) {
			ToastUtils.show(Application.getInstance(), "请勿频繁操作，更新中...");
			return;
		}

		// The choice and the list are updated before the server answers, so the item shows as
		// selected at once.
		starId = id;

		this.notifyItemsChanged();
		setLoading(true);
		this.userService.updateStarBackground(starId).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer() {
					@Override
					public void accept(Object arg0) throws Exception {
						BaseModelWrap status = (ModelWrap) arg0;
						setLoading(false);
						// A non-zero code shows the server message as a toast.
						if (status.code != 0) {
							ToastUtils.show(Application.getInstance(),
									status.message);
						}
					}
				}, new Consumer() {
					@Override
					public void accept(Object arg0) throws Exception {
						setLoading(false);
						ToastUtils.show(Application.getInstance(),
								(Throwable) arg0);
					}
				});
	}

	@Override
	public void load() {
		if (getLoading()) {
			return;
		}
		setLoading(true);

		// Always starts from a null cursor, so LoadCallback replaces the list instead of
		// appending; refresh reuses this path.
		this.userClients.getStarPictures(null, getLoadCountOnce())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadCallback(this, null, false),
						new ErrorCallback(this));
	}

	@Override
	public void refresh() {
		this.load();
	}

	public boolean isSelected(String id) {
		// Null ids are never selected, even when starId is also null.
		if (id == null) {
			return false;
		}
		return id.equals(starId);
	}

	@Override
	public String[] getFeedItemTypes() {
		return new String[] { "picture" };
	}

	/**
	 * Public so the load consumers of this package can append a page.
	 */
	@Override
	public void onAppend(ListResult<Picture> result) {
		super.onAppend(result);
	}
}
