package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.cyrenex.music.R;

public class SongCollectedBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongCollectedBinder_ViewBinding(SongCollectedBinder target,
                                           View source) {
        target.mSongName = c_2.a(source,
                R.id.song_name, "field 'mSongName'", TextView.class);
        target.mMenu = c_2.a(source,
                R.id.menu, "field 'mMenu'");
        target.songContainer = c_2.a(source,
                R.id.song_container, "field 'songContainer'");
        target.mSource = c_2.a(source, R.id.source_from, "field \'mSource\'", TextView.class);
    }
}
