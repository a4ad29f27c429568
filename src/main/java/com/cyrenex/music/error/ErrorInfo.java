/*
 * Plain holder pairing a numeric error code with an optional message, which the code-only
 * constructor leaves null.
 */
package com.cyrenex.music.error;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code) {
        this.code = code;
        this.message = null;
    }

    public ErrorInfo(String message, int code) {
        this.code = code;
        this.message = message;
    }
}
