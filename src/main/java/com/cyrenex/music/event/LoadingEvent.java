/*
 * Carries one final loading flag, set once at construction.
 */
package com.cyrenex.music.event;

public class LoadingEvent {
    public final boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
