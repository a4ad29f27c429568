package com.cyrenex.music.event;

/**
 * Request to MusicAudioFloatingPlayService to play a feed audio: the feed type, the author's
 * user id (parent feed) and the post id (feed).
 */
public class AudioPlayRequest {
    public final int feedType;
    public final String parentFeedId;
    public final String feedId;

    public AudioPlayRequest(int feedType, String parentFeedId, String feedId) {
        this.feedType = feedType;
        this.parentFeedId = parentFeedId;
        this.feedId = feedId;
    }
}
