/*
 * Shows a room's chat through the shared RoomChatPresenter singleton. A fresh entry takes the room
 * and the "me" flag from arguments, resets received messages, enters the room and registers the
 * presenter on EventBus; a restore reuses the room already held by the presenter. An "error"
 * property change finishes the activity, and onDestroy dismisses the presenter.
 */
package com.cyrenex.music.roam.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.roam.binder.RoomChatBinder;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;

import org.greenrobot.eventbus.EventBus;

public class RoomChatFragment extends BindingFragment {

    /**
     * Singleton shared with other screens, such as RoomStatusFragment reading its status.
     */
    RoomChatPresenter presenter;

    /**
     * True when the arguments ask to reuse the presenter's existing room instead of entering a new
     * one.
     */
    boolean restore;

    boolean me;

    FMRoom fmRoom;

    public RoomChatFragment() {
        presenter = RoomChatPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_room_chat;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.mineMessages.resume();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // Arguments must be present; both paths read them.
        restore = getArguments().getBoolean("restore", false);
        if (restore) {
            // A restore with no room left in the presenter has nothing to show, so the activity is
            // closed and no binders are attached.
            if (presenter.room == null) {
                Activity act = getActivity();
                if (act != null) {
                    act.finish();
                }
                return;
            }
        } else {
            fmRoom = getArguments().getParcelable("fmRoom");
            me = getArguments().getBoolean("me");
            presenter.room = fmRoom;
            presenter.active = me;
            // Received messages are cleared before entering so messages from a previous room do
            // not show.
            presenter.receivedMessages.reset();
            presenter.mineMessages.enterRoom(fmRoom, me);
            // The presenter is a singleton and may still be registered from an earlier entry;
            // registering it twice would fail.
            if (!EventBus.getDefault().isRegistered(presenter)) {
                EventBus.getDefault().register(presenter);
            }
        }
        compositeBinder.add(new RoomChatBinder(this, presenter, view));
        compositeBinder.add(new PresenterBinder<RoomChatPresenter>(presenter) {
            {
                // Any change of the presenter's "error" property closes the hosting activity.
                add("error", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void updatePresenters() {
        // Messages are loaded only on a fresh entry where "me" is false; restores and "me" entries
        // skip the load.
        if (!restore) {
            if (!me) {
                presenter.loadMessages();
            }
        }
    }
}
