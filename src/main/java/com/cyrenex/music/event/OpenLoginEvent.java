package com.cyrenex.music.event;

/**
 * Event carrying the QQ access token and openId for login.
 */
public class OpenLoginEvent {
    public final String accessToken;
    public final String openId;

    public OpenLoginEvent(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

}
