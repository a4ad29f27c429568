/*
 * Custom message carrying an AudioPlayInfo payload; its superclass gets zero and two nulls.
 */
package com.cyrenex.music.model;

public class AudioPlayMessage extends CustomMessageModel<AudioPlayInfo> {
    protected AudioPlayMessage() {
        super(0, null, null);
    }
}
