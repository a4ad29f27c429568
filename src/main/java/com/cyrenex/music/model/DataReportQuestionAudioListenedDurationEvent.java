/*
 * Analytics event 104 that records how long an audio item was listened to, in milliseconds.
 */
package com.cyrenex.music.model;

public class DataReportQuestionAudioListenedDurationEvent
        extends DataReport<DataReportQuestionAudioListenedDurationEvent.AudioListenedEvent> {
    public static final int dataType = 104;

    /**
     * DataReportChannelAudioListenedDurationEvent shares this payload class, so renaming or adding
     * fields here changes the JSON of both events.
     */
    public static class AudioListenedEvent {
        public String audioId;
        public long durationTimeMillis;

        public AudioListenedEvent(String audioId, long durationTimeMillis) {
            this.audioId = audioId;
            this.durationTimeMillis = durationTimeMillis;
        }
    }

    public DataReportQuestionAudioListenedDurationEvent(String audioId, long durationTimeMillis) {
        super(104, new AudioListenedEvent(audioId, durationTimeMillis));
        this.desc = "report question audio listened duration time";
    }
}
