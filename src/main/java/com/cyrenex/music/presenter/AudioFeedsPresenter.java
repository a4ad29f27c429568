/*
 * Runs a play queue of audio feeds. The list holds fetched feeds and currentIndex marks the one
 * playing. getNext advances currentIndex, reports the play, shows the new feed in feedPresenter
 * and, within three of the end, fetches the next page from AudiosFeedSource. load replaces the
 * list with a fresh page. When a prefetched page arrives, feeds before currentIndex are dropped
 * once five or more have been played, and the current feed moves to position 0.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.feed.AudiosFeedSource;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioFeedsPresenter extends ListPresenter<AudioFeed> {

    public AudioFeedPresenter feedPresenter = new AudioFeedPresenter();
    /**
     * Position of the feed now playing; it starts at 0, the initial feed.
     */
    private int currentIndex = 0;
    /**
     * Stops a second prefetch from starting while one from getNext is still in flight.
     */
    private boolean loadingMore = false;
    private final AudiosFeedSource feedLoader;
    /**
     * Once set, load's callbacks ignore their results; the prefetch callbacks in getNext do not
     * check it.
     */
    private boolean cancelled;

    /**
     * The initial feed is shown at once, before any page has loaded.
     */
    public AudioFeedsPresenter(AudioFeed initAnchor, int feedType, String parentFeedId, String feedId) {
        this.feedLoader = new AudiosFeedSource(feedType, parentFeedId, feedId);
        add(initAnchor);

        feedPresenter.setFeed(initAnchor);
        firePropertyChange("hasNext");
    }

    public void cancel() {
        this.cancelled = true;
    }

    public boolean getHasNext() {
        // True while at least one feed follows the current one. Example: size 4 at index 2 gives
        // true, at index 3 gives false.
        return currentIndex < size() - 1;
    }

    public AudioFeed getNext() {
        int size = size();
        int nextIndex = currentIndex + 1;
        AudioFeed next = null;
        if (nextIndex < size) {
            currentIndex = nextIndex;
            next = get(nextIndex);
            firePropertyChange("hasNext");

            feedLoader.reportAudioPlayed(next.id);

            feedPresenter.setFeed(next);

            // Example: with 10 feeds, reaching index 7 or later starts a load from the scroll
            // cursor mAfterScrollId, provided more data exists and no prefetch is running.
            if (hasMoreAfter() && !loadingMore &&
                    currentIndex >= (size() - 3)) {
                loadingMore = true;
                this.feedLoader.loadPage(getLoadCountOnce(), mAfterScrollId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ContainerModelWrap<AudioFeed>>() {
                            @Override
                            public void accept(ContainerModelWrap<AudioFeed> result) throws Exception {
                                loadingMore = false;
                                if (result.code == 0) {
                                    // Trimming before appending keeps currentIndex on the same
                                    // feed.
                                    removePlayedItems();
                                    onAppend(result.container);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failure is dropped silently; clearing the flag lets a later
                                // getNext try again.
                                loadingMore = false;
                            }
                        });
            }
        }

        return next;
    }

    @Override
    public void load() {
        if (getLoading())
            return;
        setLoading(true);

        this.feedLoader
                .loadPage(getLoadCountOnce(), mAfterScrollId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<AudioFeed>>() {
                    @Override
                    public void accept(ContainerModelWrap<AudioFeed> result) throws Exception {
                        if (cancelled)
                            return;

                        // On success the page replaces the whole list; a nonzero code records the
                        // server message as the error.
                        if (result.code == 0) {
                            set(result.container);
                            firePropertyChange("hasNext");
                        } else setError(result.message);
                        setLoading(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (cancelled)
                            return;
                        setLoading(false);
                        setError(throwable.getMessage());
                    }
            });
    }

    public void removePlayedItems() {
        // Example: at currentIndex 6, positions 0 to 5 are removed and the current feed becomes
        // position 0. Below 5, nothing is removed.
        if (currentIndex >= 5) {
            int removeCount = currentIndex;
            currentIndex = 0;
            this.remove(0, removeCount);
            Logger.debugFormat("AnchorsPresenter", "清理之前播放的前 %d首歌曲, 当前有 %d首歌曲", removeCount, size());
        }
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"audioFeed"};
    }
}
