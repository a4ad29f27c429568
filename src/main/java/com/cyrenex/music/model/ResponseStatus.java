/*
 * Base response fields shared by every ResponseData: an int code and a message.
 */
package com.cyrenex.music.model;

public class ResponseStatus {
    public int code;
    public String message;
}
