/*
 * Data report of type 103 telling which feed's audio was played. The constructor wraps the feed
 * type and id in a nested payload object. It also sets desc to a fixed label before the report is
 * sent.
 */
package com.cyrenex.music.model;

public class FeedAudioPlayedReport extends DataReport<FeedAudioPlayedReport.FeedAudioPlayedData> {
    public static final int dataType = 103;

    public FeedAudioPlayedReport(int feedType, String feedId) {
        super(dataType, new FeedAudioPlayedData(feedType, feedId));
        this.desc = "report feed audio played";
    }

    /**
     * Payload passed to DataReport; its two fields are the whole report body.
     */
    public static class FeedAudioPlayedData {
        public int feedType;
        public String feedId;

        public FeedAudioPlayedData(int feedType, String feedId) {
            this.feedType = feedType;
            this.feedId = feedId;
        }
    }
}
