/*
 * Option attached to a bot message, with the Gson keys "code", "name" and "canOperate" mapped to
 * id, text and enable.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class RobotMessageAction {

  public static int Action_Like = 101;
  public static int Action_Friend_Tags = 106;
  public static int Action_Edit = 112;

  @SerializedName("code")
  public int id;
  @SerializedName("name")
  public String text;
  @SerializedName("canOperate")
  public boolean enable = true;
  public boolean multi;
}
