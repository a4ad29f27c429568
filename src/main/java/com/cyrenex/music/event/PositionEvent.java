/*
 * Immutable int position, copied from the constructor's value argument.
 */
package com.cyrenex.music.event;

public class PositionEvent {
    public final int position;

    public PositionEvent(int value) {
        this.position = value;
    }
}
