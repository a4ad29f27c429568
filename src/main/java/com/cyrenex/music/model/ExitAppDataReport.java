/*
 * Analytics event 108 with a payload that has no fields, so toJsonString yields an empty JSON
 * object.
 */
package com.cyrenex.music.model;

public class ExitAppDataReport extends DataReport<ExitAppDataReport.ExitEvent> {
    public static final int dataType = 108;

    public static class ExitEvent {
        public ExitEvent() {
        }
    }

    public ExitAppDataReport() {
        super(108, new ExitEvent());
        this.desc = "exit app";
    }
}
