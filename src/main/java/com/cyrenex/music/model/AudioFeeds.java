/*
 * Immutable bundle of a feed and its play context. Every field is final and set once in the
 * constructor, where isToPlay becomes the play field.
 */
package com.cyrenex.music.model;

public class AudioFeeds {
    public final AudioFeed mAudioFeed;
    public final int feedType;//播放音乐的场景
    public final String parentFeedId;//用于继续播放的feed所在的id
    public final String feedId;//用于播放音乐的feed的id
    public final boolean play;

    public AudioFeeds(AudioFeed mAudioFeed,
                      int feedType, String parentFeedId, String feedId, boolean isToPlay) {
        super();
        this.mAudioFeed = mAudioFeed;
        this.feedType = feedType;
        this.parentFeedId = parentFeedId;
        this.feedId = feedId;
        this.play = isToPlay;
    }
}
