/*
 * Sets the avatar, name, time, song name and mood views of a SongPostBinder by id from the root
 * view. ButterKnife's required-view helpers throw when an id is missing or the view has another
 * class, so every layout used with SongPostBinder needs all five views. unbind does nothing, and
 * the fields keep their views.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class SongPostBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongPostBinder_ViewBinding(SongPostBinder target,
                                      View source) {
        target.mAvatar = Utils.findRequiredViewAsType(source,
                R.id.avatar, "field 'mAvatar'",
                SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source,
                R.id.name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source,
                R.id.time, "field 'mTime'", TextView.class);
        target.mSongName = Utils.findRequiredViewAsType(source,
                R.id.song_name, "field 'mSongName'",
                TextView.class);
        target.mMood = Utils.findRequiredViewAsType(source,
                R.id.mood, "field 'mMood'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
