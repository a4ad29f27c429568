/*
 * Mutable holder for an anchor status and two long time values, one for start and one for
 * duration.
 */
package com.cyrenex.music.model;

public class AudioPlayInfo {
    public int anchorStatus;
    public long durationTimeMillis;
    public long startTimeMillis;
}
