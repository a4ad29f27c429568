package com.cyrenex.music.event;

/**
 * Result of a payment: success, whether it was paid with Alipay (otherwise WeChat), and the
 * failure message, set by the poster after construction.
 */
public class PayResultEvent {
    public final boolean success;
    public final boolean isAli;
    public String message;

    public PayResultEvent(boolean success, boolean isAli) {
        this.success = success;
        this.isAli = isAli;
    }
}
