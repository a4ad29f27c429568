package com.cyrenex.music.event;

/**
 * Event carrying phone and code for login; the text argument becomes phone.
 */
public class OpenLoginEvent {
    public final String phone;
    public final String code;

    public OpenLoginEvent(String text, String code) {
        phone = text;
        this.code = code;
    }

}
