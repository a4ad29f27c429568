/*
 * Friend tag option from Gson, keyed by the numeric "code" and flagged by "use".
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class RobotFriendTag implements Item {

  public static final String ITEM_TYPE = "friendTag";

  @SerializedName("code")
  public int id;
  @SerializedName("name")
  public String text;
  @SerializedName("use")
  public boolean selected;

  @Override
  public String getItemId() {
    return String.valueOf(id);
  }

  @Override
  public String getItemType() {
    return ITEM_TYPE;
  }

  @Override
  public Comparable getSort() {
    return id;
  }
}
