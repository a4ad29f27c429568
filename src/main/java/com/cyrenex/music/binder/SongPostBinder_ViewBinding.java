package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class SongPostBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongPostBinder_ViewBinding(SongPostBinder target,
                                      View source) {
        target.mAvatar = c_2.a(source,
                R.id.avatar, "field 'mAvatar'",
                SimpleDraweeView.class);
        target.mName = c_2.a(source,
                R.id.name, "field 'mName'", TextView.class);
        target.mTime = c_2.a(source,
                R.id.time, "field 'mTime'", TextView.class);
        target.mSongName = c_2.a(source,
                R.id.song_name, "field 'mSongName'",
                TextView.class);
        target.mMood = c_2.a(source,
                R.id.mood, "field 'mMood'", TextView.class);
    }
}
