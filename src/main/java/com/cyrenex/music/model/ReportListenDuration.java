/*
 * Builds a data report of type 104 carrying how long one audio item was listened to, as an audio
 * id and a duration. The payload object is made inside the constructor, so callers pass only the
 * two values.
 */
package com.cyrenex.music.model;

public class ReportListenDuration extends DataReport<ReportListenDuration.ListenInfo> {
    public static class ListenInfo {
        public String audioId;
        public long durationTimeMillis;

        public ListenInfo(String audioId, long durationTimeMillis) {
            this.audioId = audioId;
            this.durationTimeMillis = durationTimeMillis;
        }
    }

    /**
     * Report type code passed to DataReport; the Report classes here use 104, 111, 112 and 114.
     */
    public static final int dataType = 104;

    public ReportListenDuration(String audioId, long durationTimeMillis) {
        // The new ListenInfo is built before super returns, so the payload is set from the start;
        // desc is filled in only afterwards.
        super(dataType, new ListenInfo(audioId, durationTimeMillis));
        this.desc = "report question audio listened duration time";
    }
}
