/*
 * Analytics event 105, which reuses the question-audio payload class. Its JSON therefore has the
 * same audioId and durationTimeMillis fields as event 104.
 */
package com.cyrenex.music.model;

public class DataReportChannelAudioListenedDurationEvent
        extends DataReport<DataReportQuestionAudioListenedDurationEvent.AudioListenedEvent> {
    public static final int dataType = 105;

    public DataReportChannelAudioListenedDurationEvent(String audioId, long durationTimeMillis) {
        super(105, new DataReportQuestionAudioListenedDurationEvent.AudioListenedEvent(audioId, durationTimeMillis));
        this.desc = "report channel audio listened duration time";
    }
}
