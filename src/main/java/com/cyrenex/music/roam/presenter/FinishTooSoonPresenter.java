/*
 * Keeps the FinishSoonModel last pushed in through updateData and exposes its reason, giving an
 * empty string until a model has arrived.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.FinishSoonModel;

public class FinishTooSoonPresenter extends BasePresenter implements DataUpdatable {

	private FinishSoonModel finishSoonModel;

	public FinishTooSoonPresenter() {

	}

	public String getReason() {
		if (finishSoonModel == null) {
			return "";
		}
		return finishSoonModel.reason;
	}

	@Override
	public void updateData(int clickAction, Object data) {
		// The cast throws ClassCastException for any other type, and a null data clears the model
		// so getReason returns an empty string again.
		finishSoonModel = (FinishSoonModel) data;
		fireChangeAll();
	}
}
