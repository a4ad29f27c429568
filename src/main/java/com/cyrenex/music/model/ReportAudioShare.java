/*
 * Builds a data report of type 111 whose payload is a ShareInfo holding the channel it was shared
 * on. The report's description text is set after the DataReport constructor runs.
 */
package com.cyrenex.music.model;

public class ReportAudioShare extends DataReport<ReportAudioShare.ShareInfo> {
    public static class ShareInfo {
        public final int shareChannel;
        public final int shareType;

        public ShareInfo(int shareChannel) {
            this.shareChannel = shareChannel;
            // Only the channel comes from the caller; every ShareInfo built here gets share type
            // 1.
            this.shareType = 1;
        }
    }

    public static final int dataType = 111;

    public ReportAudioShare(ShareInfo shareInfo) {
        super(dataType, shareInfo);
        this.desc = "report audio mail share";
    }
}
