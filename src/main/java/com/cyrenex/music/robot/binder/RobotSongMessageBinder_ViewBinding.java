/*
 * After the superclass constructor runs, finds the song container and the song name TextView by id
 * for RobotSongMessageBinder. Construction fails if either view is missing.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotSongMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotSongMessageBinder_ViewBinding(RobotSongMessageBinder target, View source) {
        super(target, source);

        target.songContainer = Utils.findRequiredView(source, R.id.song_container, "field 'songContainer'");
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
    }
}
