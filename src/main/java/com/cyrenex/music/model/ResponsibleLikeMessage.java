/*
 * Custom message with code 103 that carries a plain string and a null third argument.
 */
package com.cyrenex.music.model;

public class ResponsibleLikeMessage extends CustomMessageModel<String> {

  public ResponsibleLikeMessage(String message) {
    super(103, message, null);
  }

}
