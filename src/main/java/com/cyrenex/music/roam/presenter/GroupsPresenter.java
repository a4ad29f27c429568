/*
 * Pages a list of GroupModel items for one category id from ChannelApi, or takes a ready-made
 * category listing through updateData. load and refresh fetch the first page with a null cursor
 * and replace the list, while loadAfter passes mAfterScrollId so the results are appended. The
 * superclass loading flag makes any request made while another is in flight return at once. Both
 * callbacks run on the Android main thread.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.GroupUserListItem;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GroupsPresenter extends ListPresenter<GroupModel> implements DataUpdatable {

	@Inject
	ChannelApi groupApi;

	private GroupUserListItem categoryModel;

	private int categoryId;

	/**
	 * This constructor skips injection and leaves groupApi unset, so an instance built this way
	 * gets its items through updateData.
	 */
	public GroupsPresenter() {
	}

	public GroupsPresenter(int categoryId) {
		Dagger.INSTANCE.injectGroupsPresenter(this);
		this.categoryId = categoryId;
	}

	@Override
	public String[] getFeedItemTypes() {
		return new String[] { "roam", "channel" };
	}

	private void loadGroups(final String afterId) {
		if (getLoading()) {
			return;
		}
		setLoading(true);
		groupApi.getMoreGroups(categoryId, getLoadCountOnce(), afterId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				ContainerModelWrap wrap = (ContainerModelWrap) o;
				setLoading(false);
				// Code 0 means success. A null afterId marks a first page, so the list is
				// replaced; any other value extends it.
				if (wrap.code == 0) {
					if (afterId == null) {
						set(wrap.container);
					} else {
						onAppend(wrap.container);
					}
				} else {
					setError(wrap.message);
				}
			}
		}, new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				Throwable throwable = (Throwable) o;
				setError(throwable.getMessage());
				setLoading(false);
				ToastUtils.show(Application.getInstance(), throwable);
			}
		});
	}

	public void updateCategory(GroupUserListItem category) {
		// A null category is ignored, keeping the previous model, id and items. Otherwise
		// categoryId is updated as well, so later paging asks for the new category.
		if (category != null) {
			this.categoryModel = category;
			this.categoryId = category.category;
			setItems(category.list);
			fireChangeAll();
		}
	}

	public int getCategory() {
		// Gives 0 while no category model is set, even when categoryId came from the constructor.
		return categoryModel == null ? 0 : categoryModel.category;
	}

	public String getTitle() {
		return categoryModel == null ? null : categoryModel.name;
	}

	public boolean isCategoryOne() {
		return categoryModel != null && categoryModel.category == 1;
	}

	@Override
	public void load() {
		loadGroups(null);
	}

	@Override
	public void loadAfter() {
		loadGroups(mAfterScrollId);
	}

	@Override
	public void refresh() {
		loadGroups(null);
	}

	@Override
	public void updateData(int clickAction, Object data) {
		updateCategory((GroupUserListItem) data);
	}

}
