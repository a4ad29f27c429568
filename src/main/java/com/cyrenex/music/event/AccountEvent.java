package com.cyrenex.music.event;

/**
 * Account change; type 11 makes the account settings reload.
 */
public class AccountEvent {
    public int type;
}
