/*
 * Shows the roam status screen, seeding a new RoamStatusPresenter with the id and content of the
 * status currently held by RoomChatPresenter and loading it in updatePresenters.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.roam.binder.RoamStatusBinder;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;

public class RoomStatusFragment extends BindingFragment {

    private RoamStatusPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_roam_status;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        String statusId = null;
        String content = null;
        // Read from the chat singleton at bind time, so the values reflect whatever room that
        // presenter holds when this view is created.
        RoamStatus roamStatus = RoomChatPresenter.getInstance().getRoamStatus();
        // With no status both values stay null and are passed on as null.
        if(roamStatus != null){
            statusId = roamStatus.id;
            content = roamStatus.content;
        }
        presenter = new RoamStatusPresenter(statusId, content);
        // The content also goes to the binder directly, alongside the presenter.
        compositeBinder.add(new RoamStatusBinder(this, presenter, view, content));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
