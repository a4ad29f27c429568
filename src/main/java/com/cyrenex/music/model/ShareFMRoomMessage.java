/*
 * Custom message with code 307 that carries an FM room plus the accompanying text.
 */
package com.cyrenex.music.model;

public class ShareFMRoomMessage extends CustomMessageModel<FMRoom> {

  public ShareFMRoomMessage(FMRoom fmRoom, String text) {
    super(307, fmRoom, text);
  }
}
