/*
 * Takes a page of liked songs from a load response: on success it records the paging cursor and
 * each song's starred flag, then appends the songs to the anchor's list.
 */
package com.cyrenex.music.roam.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.functions.Consumer;

class PlayTogetherLoadSongsConsumer implements Consumer<Object> {
    final PlayTogetherPresenter presenter;

    PlayTogetherLoadSongsConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) throws Exception {
        final ModelWrap wrap = (ModelWrap) result;
        this.presenter.setLoading(false);
        if (wrap.code == 0) {
            // An empty page changes nothing: lastSongId, likedSongs and the song list all keep
            // their old values.
            if (!CommonUtils.isEmpty(((Anchor) wrap.model).songs)) {
                // The page's scrollId is kept for the next load; it is only updated when the page
                // has songs.
                presenter.lastSongId = ((Anchor) wrap.model).scrollId;
                for (Song song : ((Anchor) wrap.model).songs) {
                    // Flags are recorded per item id before the list grows; if two songs share an
                    // id, the later song's flag wins.
                    presenter.likedSongs.put(song.getItemId(), song.starred);
                }
                this.presenter.anchorPresenter.songsPresenter.addAll(((Anchor) wrap.model).songs);
            }
        } else {
            ToastUtils.show(Application.getInstance(), wrap.message);
            // Every failure is toasted; only code 7002 also resets the presenter and records the
            // message.
            if (wrap.code == 7002) {
                presenter.reset();
                presenter.setError(wrap.message);
            }
        }
    }
}
