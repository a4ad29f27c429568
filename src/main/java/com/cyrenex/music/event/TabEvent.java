/*
 * Stores no state; instances carry nothing but their type.
 */
package com.cyrenex.music.event;

public class TabEvent {
    public TabEvent(String message, boolean flag) {
    }
}
