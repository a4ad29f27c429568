/*
 * Immutable visibility flag copied from the constructor's state argument.
 */
package com.cyrenex.music.event;

public class GuideVisibilityEvent {
    public final boolean visible;

    public GuideVisibilityEvent(boolean state) {
        visible = state;
    }
}
