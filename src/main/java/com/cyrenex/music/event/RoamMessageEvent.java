/*
 * Carries one RoamSongAudioCallMessage in a final field, so the reference cannot change after
 * construction.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.RoamSongAudioCallMessage;

public class RoamMessageEvent {
    public final RoamSongAudioCallMessage message;

    public RoamMessageEvent(RoamSongAudioCallMessage message) {
        this.message = message;
    }
}
