package com.cyrenex.music.feed;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * Pages audio feeds of a given type for one parent feed id and feed id.
 */
public class AudiosFeedSource extends PageLoader<AudioFeed> {
    private final int feedType;
    private final String parentFeedId;
    private final String feedId;

    /**
     * Must be set by injection before loadPage or reportAudioPlayed is called.
     */
    protected AudioApi audioClients;

    public AudiosFeedSource(int feedType, String parentFeedId, String feedId) {
        Dagger.INSTANCE.inject(this);
        this.feedType = feedType;
        this.parentFeedId = parentFeedId;
        this.feedId = feedId;
    }

    @Override
    public Observable<ContainerModelWrap<AudioFeed>> loadPage(int limit, String previous) {
        // feedType, parentFeedId and feedId are fixed per instance; only the cursor and limit vary.
        return audioClients.getAudioFeeds(feedType, parentFeedId, feedId, previous, limit);
    }

    /**
     * Reuses this source's feedType with the feedId passed in.
     */
    public void reportAudioPlayed(String feedId) {
        audioClients.reportAudioPlayed(feedType, feedId);
    }
}
