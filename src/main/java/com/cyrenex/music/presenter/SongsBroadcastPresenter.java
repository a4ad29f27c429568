/*
 * Loads the broadcast song list into a feed of "song" items. Each load clears the feed and then
 * puts the same returned list into the public songsPresenter and into this feed.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.api.BroadcastApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.data.broadcast.BroadcastSource;
import com.cyrenex.music.model.Song;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SongsBroadcastPresenter extends FeedPresenter<Song> {

    @Inject
    BroadcastApi broadcastApi;
    public SongsPresenter songsPresenter = new SongsPresenter();

    public SongsBroadcastPresenter() {
        super();
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"song"};
    }

    @Override
    public void load() {
        // Repeated calls while a load is running are ignored.
        if (getLoading()) return;
        // The feed is cleared before the request, so each load replaces the old list rather than
        // appending to it.
        clear();
        setLoading(true);
        BroadcastSource.getSongs().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Song>>() {
                    @Override
                    public final void accept(List<Song> songs) throws Exception {
                        // songsPresenter gets the same list, so both presenters show identical
                        // songs.
                        songsPresenter.setItems(songs);
                        addAll(songs);
                        setLoading(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // Errors only stop loading; because the feed was cleared earlier, it stays
                        // empty after a failure.
                        setLoading(false);
                    }
                });
    }
}
