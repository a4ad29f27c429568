package com.cyrenex.music.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.binder.RobotFriendTagsBinder;
import com.cyrenex.music.robot.presenter.RobotFriendTagsPresenter;

/**
 * Lets the user pick a friend tag for the robot; source is the id of the robot message the dialog
 * was opened from, or null. The binder lives from show to dismiss.
 */
public class FriendTagsDialog extends android.app.Dialog {
    private final RobotFriendTagsPresenter presenter;
    private CompositeBinder binder;

    public FriendTagsDialog(@NonNull Context context, String source) {
        super(context, R.style.Theme_Dialog_Pop_Common);
        this.presenter = new RobotFriendTagsPresenter(source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_friend_tags);
        binder = new CompositeBinder();
        binder.add(new RobotFriendTagsBinder(this, presenter));
    }

    @Override
    protected void onStart() {
        super.onStart();
        binder.bind();
        presenter.load();
    }

    @Override
    protected void onStop() {
        binder.unbind();
        super.onStop();
    }
}
