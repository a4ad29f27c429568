/*
 * Immutable pair of id and name strings, fixed at construction.
 */
package com.cyrenex.music.event;

public class AnchorEvent {
    public final String id;
    public final String name;

    public AnchorEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
