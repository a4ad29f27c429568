/*
 * Analytics event 112, whose payload holds the anchor id of a recommended card.
 */
package com.cyrenex.music.model;

public class DataReportRecommendAnchorCard extends DataReport<DataReportRecommendAnchorCard.AnchorRecommendSlideEvent> {
    public static final int dataType = 112;

    public static class AnchorRecommendSlideEvent {
        public String anchorId;

        public AnchorRecommendSlideEvent(String anchorId) {
            this.anchorId = anchorId;
        }
    }

    public DataReportRecommendAnchorCard(String anchorId) {
        super(112, new AnchorRecommendSlideEvent(anchorId));
        // This desc text is identical to the one on DataReportAnchorEnterEvent, so only dataType
        // tells the two events apart.
        this.desc = "report enter anchor fm page by the song or the audio identify";
    }
}
