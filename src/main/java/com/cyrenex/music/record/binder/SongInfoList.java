/*
 * A playback list holding one element: the selected song of the binder's presenter, converted with
 * toSongInfo in the constructor.
 */
package com.cyrenex.music.record.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;

import java.util.ArrayList;

class SongInfoList extends ArrayList<SongInfo> {
    final PlaySongClickListener clickListener;

    SongInfoList(PlaySongClickListener clickListener) {
        this.clickListener = clickListener;
        add(clickListener
                .binder.presenter.getSelectedSong()
                .toSongInfo());
    }
}
