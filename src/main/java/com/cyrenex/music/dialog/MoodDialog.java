/*
 * Wires a mood presenter to the dialog's views. onCreate builds the composite binder and starts
 * loading the moods, and each start and stop binds and unbinds that binder.
 */
package com.cyrenex.music.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.binder.RobotMoodsBinder;
import com.cyrenex.music.robot.presenter.RobotMoodsPresenter;

/**
 * Lets the user pick a mood and send it to the robot. The binder lives from show to dismiss.
 */
public class MoodDialog extends android.app.Dialog {
    private final RobotMoodsPresenter presenter = new RobotMoodsPresenter();
    private CompositeBinder binder;

    public MoodDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_Pop_Common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_mood);
        binder = new CompositeBinder();
        binder.add(new RobotMoodsBinder(this, presenter));
        // Loading here rather than in onStart fetches the moods once per dialog instance, because
        // onCreate runs only on the first show.
        presenter.loadMoods();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The binder exists by now because the dialog runs onCreate before its first onStart.
        binder.bind();
    }

    @Override
    protected void onStop() {
        binder.unbind();
        super.onStop();
    }
}
