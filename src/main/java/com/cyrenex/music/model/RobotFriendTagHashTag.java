/*
 * Hashtag of kind "user" that covers a keyword between startIndex and endIndex.
 */
package com.cyrenex.music.model;

public class RobotFriendTagHashTag extends HashTag {

  public RobotFriendTagHashTag(String keyword, int startIndex, int endIndex) {
    super("user", keyword, startIndex, endIndex);
  }
}
