/*
 * Pairs a Song with the User who owns it, as two public fields.
 */
package com.cyrenex.music.model;

public class MusicOwner {

    public Song music;
    public User owner;

    public MusicOwner(Song music, User owner) {
        this.music = music;
        this.owner = owner;
    }
}
