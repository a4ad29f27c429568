/*
 * Plays through a list of audio feeds that starts empty and is filled by load. load fetches with a
 * null cursor, shows the page's first feed in feedPresenter and restarts currentIndex at 0.
 * getNext then walks the list, reports each feed played, and prefetches the next page with
 * mAfterScrollId once it is within three of the end. An empty first page or a server error is
 * shown as a toast. Each prefetched page first drops played feeds once at least five lie behind
 * currentIndex.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.AudiosFeedSource;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioSongFeedsPresenter extends ListPresenter<AudioFeed> {
    public AudioFeedPresenter feedPresenter = new AudioFeedPresenter();
    /**
     * Position of the feed now playing; each successful load resets it to 0.
     */
    private int currentIndex = 0;
    private boolean loadingMore = false;
    private final AudiosFeedSource feedLoader;
    private boolean cancelled;

    /**
     * No item is added here, so getHasNext is false and getNext returns null until load succeeds.
     */
    public AudioSongFeedsPresenter(int feedType, String parentFeedId, String feedId) {
        this.feedLoader = new AudiosFeedSource(feedType, parentFeedId, feedId);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public boolean getHasNext() {
        return currentIndex < size() - 1;
    }

    /**
     * Returns null and changes nothing when the current feed is already the last one.
     */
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

            // Example: with 8 feeds, moving to index 5 or later starts a prefetch when
            // hasMoreAfter is true and no prefetch is already running.
            if (!loadingMore && currentIndex >= (size() - 3) &&
                    hasMoreAfter()) {
                loadingMore = true;
                this.feedLoader.loadPage(getLoadCountOnce(), mAfterScrollId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ContainerModelWrap<AudioFeed>>() {
                            @Override
                            public void accept(ContainerModelWrap<AudioFeed> result) throws Exception {
                                loadingMore = false;
                                if (result.code == 0) {
                                    removePlayedItems();
                                    onAppend(result.container);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed prefetch is not reported; a later getNext near the end
                                // tries again.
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

        // Passes null rather than mAfterScrollId, unlike the prefetch in getNext.
        this.feedLoader.loadPage(getLoadCountOnce(), null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<AudioFeed>>() {
            @Override
            public void accept(ContainerModelWrap<AudioFeed> result) throws Exception {
                // After cancel, results are dropped entirely, including the reset of the loading
                // flag.
                if (!AudioSongFeedsPresenter.this.cancelled) {
                    if (result.code == 0) {
                        // An empty first page leaves the list and the current feed unchanged and
                        // only clears loading.
                        if (CommonUtils.isEmpty(result.container.list)) {
                            ToastUtils.show(Application.getInstance(), "没有获取到数据，请刷新页面后重试");
                            AudioSongFeedsPresenter.this.setLoading(false);
                            return;
                        }
                        // The first item is shown as the current feed and currentIndex starts
                        // over.
                        AudioSongFeedsPresenter.this.currentIndex = 0;
                        AudioSongFeedsPresenter.this.feedPresenter.setFeed(result.container.list.get(0));
                        AudioSongFeedsPresenter.this.set(result.container);
                        AudioSongFeedsPresenter.this.firePropertyChange("hasNext");
                    } else {
                        AudioSongFeedsPresenter.this.setError(result.message);
                        ToastUtils.show(Application.getInstance(), result.message);
                    }
                    AudioSongFeedsPresenter.this.setLoading(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!AudioSongFeedsPresenter.this.cancelled) {
                    AudioSongFeedsPresenter.this.setLoading(false);
                    AudioSongFeedsPresenter.this.setError(throwable.getMessage());
                }
            }
        });
    }


    /**
     * Example: at currentIndex 5, five feeds are removed and the current one moves to position 0.
     */
    public void removePlayedItems() {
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
