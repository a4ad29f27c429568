/*
 * Finds the song container, song name and date views of a record row by id and stores them in
 * RobotSongMessageRecordBinder. There is no superclass lookup here, because the binder extends
 * CompositeBinder directly. Any missing view throws during construction.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotSongMessageRecordBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotSongMessageRecordBinder_ViewBinding(RobotSongMessageRecordBinder target,
                                                    View source) {
        target.songContainer = Utils.findRequiredView(source, R.id.song_container, "field 'songContainer'");
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
