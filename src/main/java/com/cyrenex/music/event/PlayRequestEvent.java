/*
 * Holds no fields; an instance conveys nothing beyond its type.
 */
package com.cyrenex.music.event;

public class PlayRequestEvent {
    public PlayRequestEvent(int id, String key) {

    }
}
