/*
 * Message exchanged during a song audio call, with category taken from the constants MATCHED
 * through VOLUME_SWITCH. Every instance reports the same item type, "textMessage", and getSort
 * returns null. ofVolumeMessage is the factory shown here and builds a volume-switch message from
 * an anchor, a mute flag and a room id.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class RoamSongAudioCallMessage implements Item {

  public static final int MATCHED = 1;
  public static final int EXIT = 2;
  public static final int TEXT = 3;
  public static final int BOTH_LIKED = 4; //双方都点赞
  public static final int SONG_SWITCH = 5; //传歌信息
  public static final int VOLUME_SWITCH = 6; //双方音量开关信息

  public static String ITEM_TYPE = "textMessage";

  @SerializedName("messageId")
  public String id;
  public int category;
  public User anchor;
  public boolean caller;
  public String text;
  @SerializedName("music")
  public Song song;
  public int musicTacitDegree;
  public long createdTimeMillis;
  public String roomId;
  public User owner;
  public boolean mute;
  public boolean anchorMute;

  public String lastMessageId;

  public String anchorRoomId;

  /**
   * Sets only category, mute, anchor, roomId and id. Every other field keeps its default, so
   * caller and anchorMute are false and text and song are null.
   */
  public static RoamSongAudioCallMessage ofVolumeMessage(User anchor, boolean mute,
      String roomId) {
    RoamSongAudioCallMessage m = new RoamSongAudioCallMessage();
    m.category = VOLUME_SWITCH;
    m.mute = mute;
    m.anchor = anchor;
    m.roomId = roomId;
    // The id is the current time in milliseconds written as a decimal string, so two calls in the
    // same millisecond get the same id.
    m.id = String.valueOf(System.currentTimeMillis());
    return m;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("RoamSongAudioCallMessage{");
    sb.append("id='").append(id).append('\'').append(", category=").append(category);
    sb.append(", anchor=").append(anchor);
    sb.append(", caller=").append(caller);
    sb.append(", text='").append(text).append('\'').append(", createdTimeMillis=")
        .append(createdTimeMillis);
    sb.append(", roomId='").append(roomId).append('\'');
    sb.append('}');
    return sb.toString();
  }

  @Override
  public String getItemId() {
    return id;
  }

  @Override
  public String getItemType() {
    return ITEM_TYPE;
  }

  @Override
  public Comparable getSort() {
    return null;
  }
}
