/*
 * Analytics event 100, whose payload holds a single key string and serializes as an object with
 * one key field.
 */
package com.cyrenex.music.model;

public class DataReportAnchorEnterEvent extends DataReport<DataReportAnchorEnterEvent.AnchorEnterEvent> {
    public static final int dataType = 100;

    public static class AnchorEnterEvent {
        public String key;

        public AnchorEnterEvent(String key) {
            this.key = key;
        }
    }

    public DataReportAnchorEnterEvent(String key) {
        // The number passed here must match the static dataType constant, because the constructor
        // does not read that constant.
        super(100, new AnchorEnterEvent(key));
        this.desc = "report enter anchor fm page by the song or the audio identify";
    }
}
