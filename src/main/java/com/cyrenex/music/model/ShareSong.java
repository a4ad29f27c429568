/*
 * Pairs a song with the user who shares it, as carried by SharedSongMessage.
 */
package com.cyrenex.music.model;

public class ShareSong {

  public Song music;
  public User owner;


  public ShareSong(Song music, User owner) {
    this.music = music;
    this.owner = owner;
  }
}
