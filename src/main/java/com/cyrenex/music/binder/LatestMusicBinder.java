/*
 * Shows an anchor's recently played songs as tags, with a count line. Each change of
 * "latestMusicList" replaces the adapter's songs and formats broadcast_song_count with the list
 * size; for example, five songs pass 5.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SongTagAdapter;

import java.util.List;

/**
 * 主播页面最近播放歌曲的更新处理
 */

public class LatestMusicBinder extends CompositeBinder {
    public LatestMusicBinder(UserPresenter presenter, FlowTagLayout flowTagLayout, TextView songCountView) {
        // One adapter is created and attached here and reused for every update, so later changes
        // only swap its data.
        SongTagAdapter adapter = new SongTagAdapter(flowTagLayout.getContext());
        flowTagLayout.setAdapter(adapter);
        presenter.addPropertyChangeListener("latestMusicList", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<Song> songs = presenter.getLatestMusicList();
                adapter.setSongs(songs);
                songCountView.setText(songCountView.getResources().getString(R.string.broadcast_song_count, songs.size
                        ()));
            }
        });
    }
}
