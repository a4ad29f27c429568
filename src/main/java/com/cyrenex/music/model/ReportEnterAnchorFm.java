/*
 * Builds a data report of type 112 whose payload wraps one anchor id in an AnchorInfo. The
 * constructor fills in the description after passing the payload to DataReport.
 */
package com.cyrenex.music.model;

public class ReportEnterAnchorFm extends DataReport<ReportEnterAnchorFm.AnchorInfo> {
    public static class AnchorInfo {
        public String anchorId;

        public AnchorInfo(String anchorId) {
            this.anchorId = anchorId;
        }
    }

    public static final int dataType = 112;

    public ReportEnterAnchorFm(String anchorId) {
        super(dataType, new AnchorInfo(anchorId));
        this.desc = "report enter anchor fm page by the song or the audio identify";
    }
}
