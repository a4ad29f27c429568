/*
 * Analytics event 102, whose payload wraps the id of the played message, so the JSON is an object
 * with a single messageId field.
 */
package com.cyrenex.music.model;

public class DataReportChannelAudioPlayedEvent extends DataReport<DataReportChannelAudioPlayedEvent.AudioPlayed> {
    public static final int dataType = 102;

    public static class AudioPlayed {
        public String messageId;

        public AudioPlayed(String messageId) {
            this.messageId = messageId;
        }
    }

    public DataReportChannelAudioPlayedEvent(String messageId) {
        super(102, new AudioPlayed(messageId));
        this.desc = "report channel audio played";
    }
}
