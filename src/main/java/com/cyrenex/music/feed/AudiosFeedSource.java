package com.cyrenex.music.feed;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * Pages audio feeds of a given type for one audio and user.
 */
public class AudiosFeedSource extends PageLoader<AudioFeed> {
    private final int feedType;
    private final String audioId;
    private final String userId;

    /**
     * Must be set by injection before loadPage or reportAudioPlayed is called.
     */
    protected AudioApi audioClients;

    public AudiosFeedSource(int feedType, String audioId, String userId) {
        Dagger.INSTANCE.inject(this);
        this.feedType = feedType;
        this.audioId = audioId;
        this.userId = userId;
    }

    @Override
    public Observable<ContainerModelWrap<AudioFeed>> loadPage(int page, String previous) {
        // feedType, audioId and userId are fixed per instance; only the cursor and page vary.
        return audioClients.getAudioFeeds(feedType, audioId, userId, previous, page);
    }

    /**
     * Reuses this source's feedType with the feedId passed in.
     */
    public void reportAudioPlayed(String feedId) {
        audioClients.reportAudioPlayed(feedType, feedId);
    }
}
