package com.cyrenex.music.model;

import java.util.List;

public class ReportRobotUnread extends DataReport<List<String>> {
    public static final int dataType = 114;

    /**
     * The senders list goes to DataReport as is and is not copied here.
     */
    public ReportRobotUnread(List<String> senders) {
        super(dataType, senders);
        this.desc = "report robot unread message";
    }
}
