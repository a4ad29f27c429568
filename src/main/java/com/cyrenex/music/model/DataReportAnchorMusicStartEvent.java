/*
 * Analytics event 107 that carries an anchor id, a music id and a category derived from the music
 * id.
 */
package com.cyrenex.music.model;

public class DataReportAnchorMusicStartEvent extends DataReport<DataReportAnchorMusicStartEvent.AnchorMusicStartEvent> {
    public static final int dataType = 107;

    public static class AnchorMusicStartEvent {
        public String anchorId;
        public int category;
        public String musicId;

        public AnchorMusicStartEvent(String anchorId, String musicId) {
            this.category = 1;
            this.anchorId = anchorId;
            this.musicId = musicId;
            if (!musicId.startsWith("http")) {
                this.category = 2;
            }
        }
    }

    public DataReportAnchorMusicStartEvent(String anchorId, String musicId) {
        super(107, new AnchorMusicStartEvent(anchorId, musicId));
        this.desc = "report anchor music start event";
    }
}
