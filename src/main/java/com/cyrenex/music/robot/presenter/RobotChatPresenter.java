/*
 * Drives the robot chat list: it loads history, pages in older messages, sends commands and
 * per-message actions, and reveals incoming messages one at a time. Messages from load,
 * onNewMessages, sendCommand and sendMessageAction are appended to pendingMessages. The handler
 * polls one message per step, schedules it after its delayMillis, and then adds or replaces it in
 * the list, posting RobotMessageReceivedEvent. A dispatch is started only when the queue was empty
 * before the append, since otherwise an earlier chain is still draining it. The acting flag lets
 * sendCommand and sendMessageAction run one request at a time.
 */
package com.cyrenex.music.robot.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.RobotMessageInsertEvent;
import com.cyrenex.music.event.RobotMessageReceivedEvent;
import com.cyrenex.music.event.RobotPlayStateEvent;
import com.cyrenex.music.event.StarChangedEvent;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReportRobotMessageReadEvent;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotMessageAction;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RobotChatPresenter extends ListPresenter<RobotMessage> {

	/**
	 * chatService and userApi are not assigned anywhere else in this class, so the network calls
	 * below depend on this injection.
	 */
	public RobotChatPresenter() {
		Dagger.INSTANCE.injectRobotChatPresenter(this);
	}

	public boolean getActing() {
		return acting;
	}
	
	public int getCurrentCommand() {
		return currentCommand;
	}

	@Override
	public String[] getFeedItemTypes() {
		return RobotMessage.ITEM_TYPE;
	}

	@Override
	public void load() {
		if (getLoading()) {
			return;
		}
		setLoading(true);
		// Fetches the newest history with no scroll id, and its messages go into the queue rather
		// than straight into the list, so they appear through the handler with their delays.
		chatService.getHistoryMessage(null, 0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {

			@Override
			public void accept(ContainerModelWrap t) throws Exception {
				setLoading(false);
				if (t.code == 0) {
					mBeforeScrollId = t.container.beforeScrollId;
					// More older pages are assumed exactly when the server returned a
					// before-scroll id.
					setHasMoreBefore(!TextUtils.isEmpty(mBeforeScrollId));
					// Emptiness is read before addAll, so a dispatch starts only if nothing was
					// queued already.
					boolean empty = pendingMessages.isEmpty();
					pendingMessages.addAll(t.container.list);
					if (t.container.count > 0) {
						EventBus.getDefault().post(new RobotPlayStateEvent(true));
					}
					if (empty) {
						dispatchPendingMessages();
					}
					// Runs after queueing, so notifications in the page just fetched are reported
					// as read too.
					readMessages();
				} else {
					setError(t.message);
					ToastUtils.show(Application.getInstance(), t.message);
				}
			}
		}, new Consumer<Throwable>() {

			@Override
			public void accept(Throwable t) throws Exception {
				setError(t.getMessage());
				setLoading(false);
				ToastUtils.show(Application.getInstance(), t);
				Logger.errorWithCause("RobotChatPresenter", "", t);
			}
		});
	}

	@Override
	public void loadBefore() {
		if (getLoading()) {
			return;
		}
		// A null scroll id means there is no older page; resetting loading notifies the view so a
		// pull spinner can stop.
		if (mBeforeScrollId == null) {
			setLoading(false);
			return;
		}
		setLoading(true);
		chatService.getHistoryMessage(mBeforeScrollId, getLoadCountOnce()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {

			@Override
			public void accept(ContainerModelWrap t) throws Exception {
				setLoading(false);
				if (t.code == 0) {
					// Older messages go straight to the head of the list through onHeaderAppend,
					// bypassing the queue and its delays.
					onHeaderAppend(t.container);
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
				// The error is set only when nothing is shown, so a failed older-page fetch does
				// not replace a visible list.
				if (isEmpty()) {
					setError(t.getMessage());
				}
				Logger.errorWithCause("RobotChatPresenter", "", t);
			}
		});
	}

	/**
	 * Clears isNotification on each listed and queued message and reports their ids once, so a
	 * message both shown and still queued is counted a single time.
	 */
	public void readMessages() {
		ArrayList<String> ids = new ArrayList<>();
		for (RobotMessage message : mItems) {
			if (message.isNotification) {
				message.isNotification = false;
				if (!ids.contains(message.id)) {
					ids.add(message.id);
				}
			}
		}
		for (RobotMessage message : pendingMessages) {
			if (message.isNotification) {
				message.isNotification = false;
				if (!ids.contains(message.id)) {
					ids.add(message.id);
				}
			}
		}
		if (!CommonUtils.isEmpty(ids)) {
			userApi.reportData(new DataReportRobotMessageReadEvent(ids));
		}
	}

	@Override
	public void refresh() {
		// Pages older messages unless the last load failed and no scroll id is held, in which case
		// it reloads from the start. For example, with an error and a null scroll id it calls
		// load; with an error and a scroll id it calls loadBefore.
		if (getError() == null || mBeforeScrollId != null) {
			loadBefore();
		} else {
			load();
		}
	}
	
	public void onNewMessages(RobotMessageInsertEvent e) {
		if (e.messages == null || e.messages.size() == 0) {
			return;
		}
		boolean contains = false;
		// The whole batch is dropped if any one message is already queued or listed, so a repeated
		// event does not show messages twice.
		for (RobotMessage i : e.messages) {
			if (pendingMessages.contains(i) || contains(i)) {
				contains = true;
				break;
			}
		}
		if (!contains) {
			boolean empty = pendingMessages.isEmpty();
			pendingMessages.addAll(e.messages);
			if (empty) {
				// This sends a bare message with no obj, which only starts the handler chain.
				handler.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * Static helper the anonymous consumers call to clear acting, record the command and publish
	 * the "acting" property.
	 */
	static void setActingState(RobotChatPresenter presenter, int command, boolean acting) {
		presenter.acting = acting;
		presenter.currentCommand = command;
		presenter.firePropertyChange("acting");
	}
	
	public void sendCommand(final int command, final String queryString) {
		if (acting) {
			return;
		}
		// acting and currentCommand are published before the request, so the view can mark which
		// command is running.
		acting = true;
		currentCommand = command;
		firePropertyChange("acting");
		// Each result is held for one second before it is handled on the main thread; RxJava's
		// delay does not hold back errors here.
		chatService.action(command, queryString).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {

			@Override
			public void accept(ContainerModelWrap t) throws Exception {
				if (t.code == 0) {
					boolean empty = pendingMessages.isEmpty();
					pendingMessages.addAll(t.container.list);
					// Besides the empty-before check, a response with an empty list starts no
					// dispatch.
					if (empty && !pendingMessages.isEmpty()) {
						handler.sendEmptyMessage(0);
					}
				} else {
					ToastUtils.show(Application.getInstance(), t.message);
				}
				setActingState(RobotChatPresenter.this, command, false);
			}
		}, new Consumer<Throwable>() {

			@Override
			public void accept(Throwable t) throws Exception {
				setActingState(RobotChatPresenter.this, command, false);
				ToastUtils.show(Application.getInstance(), t);
			}
		});
	}
	
	/**
	 * Ignores a null id, an id not in the list, and calls made while another request runs. Unlike
	 * sendCommand, it neither sets currentCommand nor fires "acting".
	 */
	public void sendMessageAction(String id, final int actionId, String def) {
		if (id == null) {
			return;
		}
		int position = indexOfByItemId(id);
		if (acting || position < 0) {
			return;
		}
		acting = true;
		chatService.actionMessage(id, actionId, def).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {

			@Override
			public void accept(ContainerModelWrap t) throws Exception {
				if (t.code == 0) {
					boolean empty = pendingMessages.isEmpty();
					pendingMessages.addAll(t.container.list);
					if (empty && !pendingMessages.isEmpty()) {
						handler.sendEmptyMessage(0);
					}
					// A like action also posts StarChangedEvent so other screens can refresh their
					// starred state.
					if (actionId == RobotMessageAction.Action_Like) {
						EventBus.getDefault().post(new StarChangedEvent());
					}
				} else {
					ToastUtils.show(Application.getInstance(), t.message);
				}
				acting = false;
			}
		}, new Consumer<Throwable>() {

			@Override
			public void accept(Throwable t) throws Exception {
				ToastUtils.show(Application.getInstance(), t);
				acting = false;
			}
		});
	}

	public void dispatchPendingMessages() {
		// Only the first handler message is sent here, and the handler chains the rest.
		if (!pendingMessages.isEmpty()) {
			handler.sendEmptyMessage(0);
		}
	}
	
	// Shows queued messages one by one, each after its own delay
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(@NonNull Message msg) {
			// Polls the next message and schedules it after its own delay, while the message
			// carried in msg.obj is shown now. Example: after a dispatch with queue [A 500 ms, B
			// 1000 ms], A appears at 500 ms and B at 1500 ms.
			RobotMessage tmp = pendingMessages.poll();
			if (tmp != null) {
				Message nextMsg = handler.obtainMessage();
				nextMsg.obj = tmp;
				sendMessageDelayed(nextMsg, tmp.delayMillis);
			}
			RobotMessage message = (RobotMessage) msg.obj;
			// The message that starts a dispatch carries no obj, so that step only schedules the
			// first queued message.
			if (message == null) {
				return;
			}
			// An id already in the list means this message updates an existing entry instead of
			// adding one.
			int position = indexOfByItemId(message.id);
			if (position >= 0) {
				// A loadingCategory message never overwrites an existing entry and posts no event.
				if (message.category == BaseRobotMessage.loadingCategory) {
					return;
				} else {
					set(position, message);
					fireItemChanged(position);
				}
				// For a replaced entry, the received event fires only when it is the last item,
				// while new items always fire it.
				if (position == size() - 1) {
					EventBus.getDefault().post(new RobotMessageReceivedEvent(message));
				}
			} else {
				add(message);
				EventBus.getDefault().post(new RobotMessageReceivedEvent(message));
			}
		};
	};
	
	private boolean acting;
    private int currentCommand;
	/**
	 * FIFO queue of messages not yet shown; poll in the handler removes from the head and the
	 * methods above append to the tail.
	 */
	public LinkedList<RobotMessage> pendingMessages = new LinkedList<>();
	RobotApi chatService;
	UserService userService;
	UserApi userApi;
}
