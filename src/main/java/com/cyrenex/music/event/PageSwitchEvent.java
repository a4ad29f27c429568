/*
 * Holds a page int in a public, mutable field set at construction.
 */
package com.cyrenex.music.event;

public class PageSwitchEvent {
    public int page;

    public PageSwitchEvent(int page) {
        this.page = page;
    }
}
