package com.cyrenex.music.event;

/**
 * Event holding one boolean (here: whether the roam presenter is loading).
 */
public class BooleanHolderZ {
    public final boolean value;

    public BooleanHolderZ(boolean value) {
        this.value = value;
    }
}
