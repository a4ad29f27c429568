/*
 * Looks up the name, order and mood text views and the check box of a MineSongSelectBinder row by
 * id in the source view. Each is checked against its expected type and stored in the binder's
 * field.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MineSongSelectBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineSongSelectBinder_ViewBinding(MineSongSelectBinder target, View source) {
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
        target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", TextView.class);
        target.mMood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mMood'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mCheckBox'", CheckBox.class);
    }

    public void unbind() {
    }

}
