/*
 * Immutable mood option with integer id, text and icon values, listed through Item with a numeric
 * sort by id.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

public class RobotMood implements Item {

  public static final String ITEM_TYPE = "robotMood";

  public final int id;
  public final int text;
  public final int icon;

  /**
   * Arguments come in the order id, text, icon, and the order of the assignments inside does not
   * matter.
   */
  public RobotMood(int id, int text, int icon) {
    this.id = id;
    this.icon = icon;
    this.text = text;
  }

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
