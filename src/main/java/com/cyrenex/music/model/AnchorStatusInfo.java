/*
 * Plain data holder for a status code, a start time and a duration.
 */
package com.cyrenex.music.model;

/**
 * 开播模型
 */

public class AnchorStatusInfo {

    public int anchorStatus;

    public long startTimeMillis;

    public long durationTimeMillis;

}
