/*
 * Analytics event 106 that records the recipient and the numeric message type of a chat message.
 */
package com.cyrenex.music.model;

public class DataReportChatMessageTypeEvent extends DataReport<DataReportChatMessageTypeEvent.ChatMessageTypeEvent> {
    public static final int dataType = 106;

    public static class ChatMessageTypeEvent {
        public int msgType;
        public String to;

        /**
         * The arguments come in the order recipient then type, which is the same order the outer
         * constructor takes them.
         */
        public ChatMessageTypeEvent(String to, int msgType) {
            this.to = to;
            this.msgType = msgType;
        }
    }

    public DataReportChatMessageTypeEvent(String to, int msgType) {
        super(106, new ChatMessageTypeEvent(to, msgType));
        this.desc = "chat report";
    }
}
