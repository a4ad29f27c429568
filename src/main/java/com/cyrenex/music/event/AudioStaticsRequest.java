package com.cyrenex.music.event;

/**
 * Request for audio statistics: feed type, the user and the presenter's request parameter.
 */
public class AudioStaticsRequest {
    public final int feedType;
    public final String userId;
    public final String requestParam;

    public AudioStaticsRequest(int feedType, String userId, String requestParam) {
        this.feedType = feedType;
        this.userId = userId;
        this.requestParam = requestParam;
    }
}
