/*
 * Offers a fixed list of moods, tracks the selected one and posts it. loadMoods appends the static
 * MOODS list, and the selection starts at -1, so getSelected and sendMood, which index the list
 * with it, need a selection first.
 */
package com.cyrenex.music.robot.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.R;
import com.cyrenex.music.event.RobotMessageUpdateEvent;
import com.cyrenex.music.model.RobotMood;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RobotMoodsPresenter extends ListPresenter<RobotMood> {

	public boolean selectIfUnset(int index) {
		// Selects the first item lazily when the cell at index 0 binds with nothing chosen, then
		// reports whether index is the selected one. For example, with -1 and index 0 it becomes 0
		// and returns true, while index 2 returns false.
		if (selectedIndex < 0 && index == 0) {
			selectedIndex = index;
			firePropertyChange("selected");
			return true;
		}
		return index == selectedIndex;
	}
	
	public void setSelected(int index) {
		if (index == selectedIndex) {
			return;
		}
		selectedIndex = index;
		// Every item is redrawn so that both the old and the new selection update.
		notifyItemsChanged();
		firePropertyChange("selected");
	}
	
	public int getSelected() {
		return get(selectedIndex).icon;
	}
	
	public void sendMood(String def) {
		EventBus.getDefault().post(new RobotMessageUpdateEvent(get(selectedIndex).id, def));
	}
	
	public void loadMoods() {
		// Each call appends another copy of the six moods; nothing clears the list first.
		addAll(MOODS);
	}

	@Override
	public String[] getFeedItemTypes() {
		return new String[] { "robotMood" };
	}
	
	private int selectedIndex = -1;
	
	private static final List<RobotMood> MOODS = new ArrayList<RobotMood>() {
		{
			add(new RobotMood(207, R.string.mood_normal, R.drawable.ic_mood_normal));
			add(new RobotMood(202, R.string.mood_smile, R.drawable.ic_mood_smile));
			add(new RobotMood(203, R.string.mood_sad, R.drawable.ic_mood_sad));
			add(new RobotMood(204, R.string.mood_secret, R.drawable.ic_mood_secret));
			add(new RobotMood(205, R.string.mood_angry, R.drawable.ic_mood_angry));
			add(new RobotMood(208, R.string.mood_ask, R.drawable.ic_mood_ask));
		}
	};
}
