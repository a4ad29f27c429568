package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.cyrenex.music.R;

public class SongFeedBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongFeedBinder_ViewBinding(SongFeedBinder target,
                                      View source) {
        target.mSongName = c_2.a(source,
                R.id.song_name, "field 'mSongName'", TextView.class);
        target.mMood = c_2.a(source,
                R.id.mood, "field 'mMood'", TextView.class);
        target.mMenu = c_2.a(source,
                R.id.menu, "field 'mMenu'");
        target.mTagAll = c_2.a(source,
                R.id.tag_all, "field 'mTagAll'", TextView.class);
        target.songContainer = c_2.a(source,
                R.id.song_container, "field 'songContainer'");
        target.mSource = c_2.a(source, R.id.source_from, "field \'mSource\'", TextView.class);
    }
}
