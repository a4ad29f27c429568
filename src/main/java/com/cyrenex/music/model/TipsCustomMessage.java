/*
 * Custom message wrapping tips text variants. The constructor always passes the fixed code 306 and
 * the description "tips message" to CustomMessageModel.
 */
package com.cyrenex.music.model;

public class TipsCustomMessage extends CustomMessageModel<TipsCustomMessage.TipsMessage> {
    public TipsCustomMessage(TipsMessage message) {
        super(306, message, "tips message");
    }

    public static class TipsMessage {
        public String text;
        public String pushText;
        public String summary;
        public String selfDisplayText;
        public String selfDisplaySummary;
    }
}
