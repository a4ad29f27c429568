/*
 * Analytics event 111 that records the channel an item was shared through.
 */
package com.cyrenex.music.model;

public class DataReportShareChannelEvent extends DataReport<DataReportShareChannelEvent.ShareChannel> {
    public static final int dataType = 111;

    public static class ShareChannel {
        public final int shareChannel;
        public final int shareType;

        public ShareChannel(int shareChannel) {
            this.shareChannel = shareChannel;
            // shareType is fixed at 1 and cannot be changed, so every event built from this class
            // reports share type 1.
            this.shareType = 1;
        }
    }

    public DataReportShareChannelEvent(ShareChannel shareChannel) {
        super(111, shareChannel);
        this.desc = "report audio mail share";
    }
}
