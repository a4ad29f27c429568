/*
 * Extends the base message presenter with data only a RobotMessage carries: the owner, action
 * buttons, direction, post, room and text spans. updateData casts the item, passes its owner to
 * ownerPresenter, then lets the base class store it and fire the change. getSpans turns the raw
 * spans into hash tags that a text view can link.
 */
package com.cyrenex.music.robot.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.HashTag;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.RobotFriendTagHashTag;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotMessageAction;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.UserHashTag;
import com.cyrenex.music.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class RobotMessagePresenter extends BaseRobotMessagePresenter {

	@Override
	public void updateData(int position, BaseRobotMessage itemData) {
		// Items that are not a RobotMessage throw ClassCastException. robotMessage and the owner
		// are set before super, because super fires the change that observers read them on.
		robotMessage = (RobotMessage) itemData;
		ownerPresenter.updateData(0, robotMessage == null ? null : robotMessage.owner);
		super.updateData(position, itemData);
	}

	public UserPresenter ownerPresenter = new UserPresenter();

	public boolean isMultiAction(int index) {
		// An index at or beyond the action count, missing actions, or no message all give false
		// instead of reading the list.
		return robotMessage == null || robotMessage.actions == null || robotMessage.actions.size() <= index ? false : robotMessage.actions.get(index).multi;
	}
	
	public List<RobotMessageAction> getActions() {
		return robotMessage == null ? null : robotMessage.actions;
	}
	
	public boolean getIsSelf() {
		// Only a direction of exactly 1 counts as self; a missing message counts as not self.
		return robotMessage != null && robotMessage.direction == 1;
	}

	public Post getPost() {
		return robotMessage == null ? null : robotMessage.post;
	}

	public FMRoom getRoom() {
		return robotMessage == null ? null : robotMessage.fmRoom;
	}

	/**
	 * Category 1 spans with a non-empty param become user tags, category 2 spans become friend-tag
	 * hash tags, and other spans are skipped. The result can be empty but is non-null once spans
	 * exist; for example, spans of categories 1, 3 and 2 give two tags.
	 */
	public List<HashTag> getSpans() {
		if (robotMessage == null || CommonUtils.isEmpty(robotMessage.spans)) {
			return null;
		}
		ArrayList<HashTag> spans = new ArrayList<>();
		for (RobotMessage.Span span : robotMessage.spans) {
			if (span.category == 1 && !TextUtils.isEmpty(span.param)) {
				spans.add(new UserHashTag(new User(span.param), span.begin, span.end));
			} else if (span.category == 2) {
				spans.add(new RobotFriendTagHashTag(span.param, span.begin, span.end));
			}
		}
		return spans;
	}
	
	/**
	 * Holds the same object as the base class's message, cast once in updateData so the getters
	 * need no cast.
	 */
	RobotMessage robotMessage;

	public int getActionId(int index) {
		// Returns -1 for a missing message, missing actions, or an index at or beyond the action
		// count.
		return robotMessage == null || robotMessage.actions == null || robotMessage.actions.size() <= index ? -1 : robotMessage.actions.get(index).id;
	}
}
