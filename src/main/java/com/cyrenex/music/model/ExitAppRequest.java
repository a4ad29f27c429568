/*
 * Data report of type 108 with an empty payload object, described as an exit-app report.
 */
package com.cyrenex.music.model;

public class ExitAppRequest extends DataReport<ExitAppRequest.ExitAppData> {
    public static final int dataType = 108;

    public ExitAppRequest() {
        super(dataType, new ExitAppData());
        this.desc = "exit app";
    }

    public static class ExitAppData {}
}
