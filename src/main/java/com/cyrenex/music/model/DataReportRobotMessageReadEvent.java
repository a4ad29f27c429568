/*
 * Analytics event 114 whose payload is the given list of strings, kept by reference and serialized
 * as a JSON array.
 */
package com.cyrenex.music.model;

import java.util.List;

public class DataReportRobotMessageReadEvent extends DataReport<List<String>> {
    public static final int dataType = 114;

    public DataReportRobotMessageReadEvent(List<String> list) {
        super(114, list);
        this.desc = "report robot unread message";
    }
}
