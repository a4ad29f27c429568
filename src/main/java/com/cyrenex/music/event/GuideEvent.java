/*
 * Immutable step number plus finished flag, both fixed by the constructor.
 */
package com.cyrenex.music.event;

public class GuideEvent {
    public final int step;
    public final boolean finished;

    public GuideEvent(int step, boolean finished) {
        this.step = step;
        this.finished = finished;
    }
}
