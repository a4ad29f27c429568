/*
 * Immutable entry that pairs an AudioFeed with a feed type, the feed's own id, a parent feed id
 * and a play flag, all fixed at construction.
 */
package com.cyrenex.music.model;

public class AudioFeedEntry {
    public final AudioFeed mAudioFeed;
    public final int feedType;
    public final String feedId;
    public final String parentFeedId;
    public final boolean play;

    /**
     * Argument order puts parentFeedId before feedId, the reverse of the field order.
     */
    public AudioFeedEntry(AudioFeed audioFeed, int feedType, String parentFeedId, String feedId, boolean play) {
        this.mAudioFeed = audioFeed;
        this.feedType = feedType;
        this.parentFeedId = parentFeedId;
        this.feedId = feedId;
        this.play = play;
    }
}
