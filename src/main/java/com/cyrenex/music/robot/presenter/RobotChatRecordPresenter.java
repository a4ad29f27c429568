/*
 * Pages through the robot message record 20 messages at a time, adding older pages at the head.
 * load fetches with no scroll id and loadBefore passes mBeforeScrollId; both go through
 * loadRecords, and the loading flag keeps that to one request at a time. After the first page it
 * fires "dataInit". isTimeDividerNeeded tells the view where a day boundary falls between
 * neighbours.
 */
package com.cyrenex.music.robot.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RobotChatRecordPresenter extends ListPresenter<BaseRobotMessage> {

	RobotApi api;
	
	public RobotChatRecordPresenter() {
		Dagger.INSTANCE.injectRobotChatRecordPresenter(this);
	}
	
	@Override
	public void load() {
		loadRecords(null);
	}

	@Override
	public void loadBefore() {
		// With no older page there is nothing to page in; a null id would fetch the newest page
		// again. Only the pull spinner is updated.
		if (mBeforeScrollId == null) {
			firePropertyChange("loading");
			return;
		}
		loadRecords(mBeforeScrollId);
	}
	
	@Override
	public void refresh() {
		// Unlike the chat presenter, any stored error makes refresh reload from the start,
		// whatever scroll id is held.
		if (getError() == null) {
			loadBefore();
		} else {
			load();
		}
	}
	
	private void loadRecords(final String beforeScrollId) {
		if (getLoading()) {
			return;
		}
		setLoading(true);
		api.getBaseRobotMessages(beforeScrollId, 20).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {
			
			@Override
			public void accept(ContainerModelWrap t) throws Exception {
				setLoading(false);
				if (t.code == 0) {
					onHeaderAppend(t.container);
					// More pages are assumed only when a full page of 20 came back and a scroll id
					// is held afterwards; for example, 13 items means the start has been reached.
					setHasMoreBefore(t.container.list.size() == 20 && mBeforeScrollId != null);
					// Only the first page, fetched with a null id, fires "dataInit".
					if (beforeScrollId == null) {
						firePropertyChange("dataInit");
					}
				} else {
					setErrorCode(t.code);
					setError(t.message);
				}
			}
		}, new Consumer<Throwable>() {
			
			@Override
			public void accept(Throwable t) throws Exception {
				setLoading(false);
				ToastUtils.show(Application.getInstance(), t);
				// The error is set only when the list is empty, so a failed older page keeps the
				// records already shown.
				if (isEmpty()) {
					setError(t.getMessage());
				}
				Logger.errorWithCause("RobotChatPresenter", "", t);
			}
		});
	}
	
	/**
	 * Returns false for a message not in the list. The first item gets a divider only when no
	 * older page remains; each other item gets one when its day differs from the item before it,
	 * e.g. 23:50 followed by 00:10 the next day.
	 */
	public boolean isTimeDividerNeeded(BaseRobotMessage message) {
		int index = indexOfByItemId(message.id);
		if (index < 0 || index >= size()) {
			return false;
		}
		if (index == 0) {
			return !hasMoreBefore();
		}
		BaseRobotMessage previous = get(index - 1);
		return !TimeFormatter.isSameDay(message.createdTimeMillis, previous.createdTimeMillis);
	}
	
	public boolean getDataInit() {
		return true;
	}

	@Override
	public String[] getFeedItemTypes() {
		return BaseRobotMessage.ITEM_TYPE;
	}
}
