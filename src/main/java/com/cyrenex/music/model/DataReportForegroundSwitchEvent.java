/*
 * Analytics event 115 whose payload is just the state integer, so its JSON is a bare number.
 */
package com.cyrenex.music.model;

public class DataReportForegroundSwitchEvent extends DataReport<Integer> {
    public static final int dataType = 115;

    public DataReportForegroundSwitchEvent(int state) {
        super(115, Integer.valueOf(state));
        this.desc = "report foreground switch event";
    }
}
