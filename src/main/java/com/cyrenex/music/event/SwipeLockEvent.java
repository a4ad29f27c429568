/*
 * Holds a locked flag in a public field that stays mutable.
 */
package com.cyrenex.music.event;

public class SwipeLockEvent {
    public boolean locked;

    public SwipeLockEvent(boolean locked) {
        this.locked = locked;
    }
}
