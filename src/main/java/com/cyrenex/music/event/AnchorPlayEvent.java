package com.cyrenex.music.event;

import com.cyrenex.music.model.Anchor;

/**
 * Asks the FM screen to play an anchor.
 */
public class AnchorPlayEvent {
    public Anchor anchor;

    public AnchorPlayEvent(Anchor anchor) {
        this.anchor = anchor;
    }
}
