/*
 * Loads the robot friend tags and lets the user pick one, then publishes the pick. load replaces
 * the list with the server result and takes the first tag flagged selected as the starting choice.
 * setSelectedIndex moves the choice, and submitSelection posts a RobotTextEvent with the
 * constructor's source and the chosen tag's id. A selectedIndex of -1 means nothing is chosen.
 */
package com.cyrenex.music.robot.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.RobotTextEvent;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.RobotFriendTag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class RobotFriendTagsPresenter extends ListPresenter<RobotFriendTag> {

	public RobotFriendTagsPresenter(String source) {
		Dagger.INSTANCE.injectRobotFriendTagsPresenter(this);
		this.source = source;
	}
	
	@Override
	public void load() {
		if (getLoading()) {
			return;
		}
		setLoading(true);
		api.getRobotFriendTags().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {

			@Override
			public void accept(ContainerModelWrap t) throws Exception {
				setLoading(false);
				if (t.code == 0) {
					set(t.container);
					// The first flagged tag wins, and if none is flagged selectedIndex keeps
					// whatever value it held before the load.
					if (!isEmpty()) {
						for (int i = 0; i < size(); i++) {
							if (get(i).selected) {
								selectedIndex = i;
								break;
							}
						}
					}
				} else {
					ToastUtils.show(Application.getInstance(), t.message);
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

	public void setSelectedIndex(int position) {
		if (position == selectedIndex) {
			return;
		}
		selectedIndex = position;
	}
	
	public boolean submitSelection() {
		// Rejects -1 and any index past the current list, such as one left over from a longer
		// list, and shows a toast instead of posting.
		if (selectedIndex == -1 || selectedIndex >= size()) {
			ToastUtils.show(Application.getInstance(), "\u8fd8\u672a\u9009\u62e9");
			return false;
		}
		EventBus.getDefault().post(new RobotTextEvent(source, get(selectedIndex).id));
		return true;
	}
	
	@Override
	public String[] getFeedItemTypes() {
		return new String[] { "friendTag" };
	}
	
	RobotApi api;
	/**
	 * Starts at -1, which submitSelection treats as no choice.
	 */
	private int selectedIndex = -1;
	private String source;
}
