/*
 * Has no fields, so an instance carries only its class.
 */
package com.cyrenex.music.event;

public class PlaySuccessEvent {
    public PlaySuccessEvent(String text) {

    }
}
