/*
 * Custom message with code 310 that carries a ShareSong and its text.
 */
package com.cyrenex.music.model;

public class SharedSongMessage extends CustomMessageModel<ShareSong> {

  public SharedSongMessage(ShareSong shareSong, String message) {
    super(310, shareSong, message);
  }
}
