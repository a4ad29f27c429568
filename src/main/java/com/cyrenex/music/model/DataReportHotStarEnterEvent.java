/*
 * Analytics event 109 with a fixed string payload, so toJsonString yields that text as a JSON
 * string.
 */
package com.cyrenex.music.model;

public class DataReportHotStarEnterEvent extends DataReport<String> {
    public static final int dataType = 109;

    public DataReportHotStarEnterEvent() {
        super(109, "hot star enter");
        this.desc = "report enter hot stared music and audio";
    }
}
