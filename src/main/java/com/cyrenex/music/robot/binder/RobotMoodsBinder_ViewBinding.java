/*
 * Looks up the five views of the mood dialog by id and stores them in RobotMoodsBinder's fields.
 * The list, text field and mood button are checked against their expected types, while send and
 * the mood container are kept as plain Views. Any missing id makes construction throw.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotMoodsBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotMoodsBinder_ViewBinding(RobotMoodsBinder target, View source) {
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mSend = Utils.findRequiredView(source, R.id.send, "field 'mSend'");
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
        target.mMood = Utils.findRequiredViewAsType(source, R.id.mood_choose, "field 'mMood'", ImageView.class);
        target.mContainer = Utils.findRequiredView(source, R.id.mood_container, "field 'mContainer'");
    }

    @Override
    public void unbind() {
    }
}
