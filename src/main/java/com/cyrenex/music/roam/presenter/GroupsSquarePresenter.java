/*
 * Fetches the discover listing of group categories from ChannelApi in a single request and
 * replaces the list with it. There is no paging, and refresh just repeats load. A call made while
 * a request is loading returns at once.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.GroupUserListItem;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GroupsSquarePresenter extends ListPresenter<GroupUserListItem> {

	@Inject
	ChannelApi groupApi;

	public GroupsSquarePresenter() {
		Dagger.INSTANCE.injectGroupsSquarePresenter(this);
	}

	@Override
	public String[] getFeedItemTypes() {
		return GroupUserListItem.ITEM_TYPE;
	}

	@Override
	public void load() {
		if (getLoading()) {
			return;
		}
		setLoading(true);
		groupApi.getDiscoverGroups().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				ContainerModelWrap wrap = (ContainerModelWrap) o;
				setLoading(false);
				// On a nonzero code the server message is both toasted and stored as the error. A
				// thrown failure only stores the error and shows no toast.
				if (wrap.code == 0) {
					set(wrap.container);
				} else {
					ToastUtils.show(Application.getInstance(), wrap.message);
					setError(wrap.message);
				}
			}
		}, new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				Throwable tr = (Throwable) o;
				setLoading(false);
				setError(tr.getMessage());
			}
		});
	}

	@Override
	public void refresh() {
		load();
	}
}
