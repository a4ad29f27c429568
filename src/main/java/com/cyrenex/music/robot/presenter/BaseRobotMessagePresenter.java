/*
 * Exposes one robot message to a view and forwards the song and user it carries to child
 * presenters. updateData stores the item, passes its song and categoryParamUser to songPresenter
 * and userPresenter, then fires a change for all properties so bound getters read the new message.
 * Every getter returns null or 0 while no message is set. deleteMessage sends the message id to
 * the robot service and, on success, posts a MessageDeletedEvent so listeners can drop the item.
 */
package com.cyrenex.music.robot.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.client.RobotServiceImpl;
import com.cyrenex.music.event.MessageDeletedEvent;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.UserPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseRobotMessagePresenter<T extends BaseRobotMessage> extends LoadingPresenter implements DataUpdatable<T> {

	@Override
	public void updateData(int position, T itemData) {
		// The message is stored before the children are updated and the change is fired, so
		// observers notified by fireChangeAll read the new values.
		message = itemData;
		songPresenter.updateData(0, itemData == null ? null : itemData.song);
		userPresenter.updateData(0, message == null ? null : message.categoryParamUser);
		fireChangeAll();
	}

	public long getCreatedTimeMillis() {
		return message == null ? 0 : message.createdTimeMillis;
	}
	
	public String getId() {
		return message == null ? null : message.id;
	}

	public BaseRobotMessage getMessage() {
		return message;
	}

	public String getMessageId() {
		return message == null ? null : message.getItemId();
	}

	public Picture getPicture() {
		// Gives only the first image, and null when there is no message or CommonUtils.isEmpty
		// reports the image list empty.
		return message == null || CommonUtils.isEmpty(message.imageList) ? null : message.imageList.get(0);
	}

	public List<Picture> getPictures() {
		return message == null ? null : message.imageList;
	}

	public String getText() {
		return message == null ? null : message.text;
	}

	public void deleteMessage() {
		// The loading flag stops a second delete while one is in flight, and with no message there
		// is no id to send.
		if (getLoading() || message == null) {
			return;
		}
		setLoading(true);
		// The id is captured now because updateData may replace message before the response
		// arrives, and the event must name the item that was deleted.
		final String deletedId = message.id;
		robotService.delete(deletedId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModelWrap>() {

			@Override
			public void accept(BaseModelWrap t) throws Exception {
				setLoading(false);
				if (t.code == 0) {
					EventBus.getDefault().post(new MessageDeletedEvent(deletedId));
				} else {
					ToastUtils.show(Application.getInstance(), t.message);
				}
			}
		}, new Consumer<Throwable>() {

			@Override
			public void accept(Throwable t) throws Exception {
				ToastUtils.show(Application.getInstance(), t);
				setLoading(false);
			}
		});
	}
	/**
	 * Assigned only by updateData and may be null, which every getter checks.
	 */
	protected T message;
	public SongPresenter songPresenter = new SongPresenter();
	public UserPresenter userPresenter = new UserPresenter();
	RobotApi robotService = RobotServiceImpl.getInstance();
}
