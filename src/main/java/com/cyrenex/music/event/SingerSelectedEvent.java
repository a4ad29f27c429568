/*
 * Final reference to one Singer, taken from the constructor argument.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Singer;

public class SingerSelectedEvent {
    public final Singer singer;

    public SingerSelectedEvent(Singer region) {
        singer = region;
    }
}
