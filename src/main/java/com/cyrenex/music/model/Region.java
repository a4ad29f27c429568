/*
 * Gson-mapped region entry whose id serves as both the list item id and the sort key. The boolean
 * hasCities is read from the "childNode" key.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class Region implements Item {
  public static final String Item_type = "region";
  @SerializedName("regionId")
  public String id;
  @SerializedName("regionName")
  public String name;
  @SerializedName("childNode")
  public boolean hasCities;

  @Override
  public String getItemId() {
    return id;
  }

  @Override
  public String getItemType() {
    return Item_type;
  }

  @Override
  public Comparable getSort() {
    return id;
  }
}
