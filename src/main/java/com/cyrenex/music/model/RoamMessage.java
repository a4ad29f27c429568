/*
 * Chat message in a roam room, parsed by Gson and shown in lists through Item. The category field
 * selects which payload matters, for example text for textCategory, song for songCategory or audio
 * for audioCategory. The server message id serves as item id, sort key and hash. Two constructors
 * build outgoing song and text messages.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class RoamMessage implements Item {

  /**
   * No shown code indexes this array, because getItemType uses the category number instead.
   */
  public static final String[] ITEM_TYPE = new String[]{
      "hi",
      "text",
      "enter",
      "exit",
      "searchCategory",
      "song",
      "status",
      "audio"
  };

  public static final int hiCategory = 3;//打招呼
  public static final int textCategory = 4;//"text"
  public static final int enterCategory = 9;//对方进入漫游房间
  public static final int exitCategory = 10;//对方离开房间
  public static final int searchCategory = 11;//搜索消息
  public static final int songCategory = 12;   //推歌
  public static final int status = 13;   //状态
  public static final int audioCategory = 14;   //语音
  public static final int kickedOut = 15;   //被踢

  @SerializedName("messageId")
  public String id;
  public int category;
  @SerializedName("FMStatus")
  public RoamStatus roamStatus;
  @SerializedName("studioId")
  public String roomId;
  public String text;
  @SerializedName("music")
  public Song song;
  @SerializedName("tipsMessage")
  public TipsCustomMessage.TipsMessage fmPushTipsMessage;
  //哪个用户发出的
  public User owner;
  public String image;
  @SerializedName("musicOwner")
  public User songOwner;

  public long receiveTimeMillis;

  public Audio audio;

  public RoamMessage() {
  }

  @Override
  public String getItemId() {
    return id;
  }

  @Override
  public String getItemType() {
    return String.valueOf(category);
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
    RoamMessage that = (RoamMessage) obj;
    if (null == owner) {
      return false;
    }
    return id != null ? id.equals(that.id) : false;
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("RoamMessage{");
    sb.append("id='").append(id).append('\'').append(", category=").append(category);
    sb.append(", text='").append(text).append('\'').append(", status='").append(roamStatus)
        .append('\'');
    sb.append(", song=").append(song);
    sb.append(", owner=").append(owner);
    sb.append(", receiveTimeMillis=").append(receiveTimeMillis).append('}');
    return sb.toString();
  }

  /**
   * Builds an outgoing song message. The song must be non-null, and its status is reset to 0 on
   * the passed instance itself, not on a copy.
   */
  public RoamMessage(Song song) {
    category = songCategory;
    this.song = song;
    song.status = 0;
  }

  /**
   * Builds an outgoing text message and leaves id, owner and receiveTimeMillis at their defaults.
   */
  public RoamMessage(String text) {
    this.text = text;
    this.category = textCategory;
  }
}
