/*
 * When the status presenter reports success and holds an FM room, closes the current activity and
 * opens RoomChatActivity for that room, passing the flag true.
 */
package com.cyrenex.music.roam.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.roam.RoomChatActivity;

class RoamStatusFinishListener implements PropertyListener {
    final RoamStatusPresenter presenter;
    final BaseFragment fragment;

    RoamStatusFinishListener(RoamStatusBinder binder, RoamStatusPresenter withBinder, BaseFragment f) {
        presenter = withBinder;
        fragment = f;
    }

    @Override
    public void propertyChanged() {
        if (presenter.getSuccess() && presenter.getFMRoom() != null) {
            // finish() only schedules teardown, so getActivity() still returns this activity,
            // which is then used as the start context below.
            fragment.getActivity().finish();

            RoomChatActivity.start(fragment.getActivity(), presenter.getFMRoom(), true);
        }
    }
}
