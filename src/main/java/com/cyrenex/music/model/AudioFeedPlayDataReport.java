/*
 * Report with the fixed data type 103. Its payload is a FeedPlayEvent carrying the feed type and
 * id, and the constructor also fills the inherited desc with a fixed label.
 */
package com.cyrenex.music.model;

public class AudioFeedPlayDataReport extends DataReport<AudioFeedPlayDataReport.FeedPlayEvent> {
    public static final int dataType = 103;

    public AudioFeedPlayDataReport(int feedType, String feedId) {
        super(dataType, new FeedPlayEvent(feedType, feedId));
        desc = "report feed audio played";
    }

    public static class FeedPlayEvent {
        public int feedType;
        public String feedId;

        public FeedPlayEvent(int feedType, String feedId) {
            this.feedType = feedType;
            this.feedId = feedId;
        }
    }
}
