/*
 * Bot chat message built on BaseRobotMessage, adding Gson-mapped options, an FM room, text spans
 * and a post. getItemType maps the category to a type name from ITEM_TYPE. For some categories it
 * also uses direction, subCategory or the post category. Equality and hashing both rest on id
 * alone.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

//bot's message
public class RobotMessage extends BaseRobotMessage {

  /**
   * Order matters here, because getItemType picks entries by index and the last entry must stay
   * the fallback.
   */
  public static final String[] ITEM_TYPE = new String[]{
      "selfText",
      "text",
      "song",
      "image",
      "userCard",
      "moodCard",
      "loading",
      "userApplyCard",
      "fmRecommend",
      "post",
      "playTogether",
      "swapActivity",
      "personalAudioMail",
      "taobao", 
      "unknow"
  };

  @SerializedName("delayDisplayMillis")
  public long delayMillis;//延迟显示时间
  @SerializedName("options")
  public List<RobotMessageAction> actions;
  @SerializedName("studio")
  public FMRoom fmRoom;
  public List<Span> spans;
  public int direction;
  public Post post;
  public int subCategory;
  public boolean isNotification;

  @Override
  public String getItemId() {
    return id;
  }

  @Override
  public String getItemType() {
    // falls back to "unknow" for unhandled categories
    int type = ITEM_TYPE.length - 1;
    // Categories not listed here keep the fallback index and map to "unknow". "swapActivity" and
    // "taobao" are reached only through post categories.
    switch (category) {
      case textCategory: //文本格式
        // A direction of 1 gives "selfText" and 2 gives "text", while 0 yields -1, which is out of
        // range and falls back to "unknow".
        type = direction - 1;
        break;
      case songCategory:
        type = 2;
        break;
      case imageCategory:
        type = 3;
        break;
      case userCardCategory:
        // A subCategory of 1 selects "userApplyCard", and any other value keeps the plain
        // "userCard".
        if (subCategory == 1) {
          type = 7;
        } else {
          type = 4;
        }
        break;
      case moodCardCategory:
        type = 5;
        break;
      case loadingCategory:
        type = 6;
        break;
      case fmRecommendCategory:
        type = 8;
        break;
      case postCategory:
        // With no post there is nothing to classify, so the fallback "unknow" stays.
        if (post == null) {
          break;
        }
        // Post category 13 maps to "swapActivity", 18 maps to "taobao", and any other value maps
        // to the generic "post" card.
        if (post.postCategory == 13) {
          type = 11;
        }
        else if (post.postCategory == 18){
          type = 13;
        }
        else{
          //卡片
          type = 9;
        }
        break;
      case playTogetherCategory:
        type = 10;
        break;
      case personalAudioMail:
        type = 12;
        break;
    }
    // Indexes outside the array fall back to "unknow".
    return type >= 0 && type < ITEM_TYPE.length ? ITEM_TYPE[type] : ITEM_TYPE[ITEM_TYPE.length - 1];
  }

  /**
   * Marks a range of text, from begin to end, with a span category and a string parameter.
   */
  public static class Span {

    public int begin;
    public int end;
    public int category;
    public String param;
  }

  @Override
  public Comparable getSort() {
    return id;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (null == obj || getClass() != obj.getClass()) {
      return false;
    }
    RobotMessage msg = (RobotMessage) obj;
    // Two messages with null ids count as equal, and hashCode agrees by hashing both to 0.
    return id != null ? id.equals(msg.id) : msg.id == null;
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }
}
