/*
 * Summary of a finished roam call, filled by Gson from JSON keys such as "moodUrl",
 * "likeMusicCount" and "content". It is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class RoamCallResult implements Parcelable {

  @SerializedName("moodUrl")
  public String emojiUrl;
  //音乐默契度
  public int musicTacitDegree;
  //时长(毫秒)
  public int durationTimeMillis;
  //点赞音乐数量
  @SerializedName("likeMusicCount")
  public int starredCount;
  //听过音乐的数量
  public int listenMusicCount;
  //文本描述
  @SerializedName("content")
  public String desc;

  public RoamCallResult() {
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the Parcel constructor's read order exactly: four ints, then
    // desc, then emojiUrl.
    dest.writeInt(this.musicTacitDegree);
    dest.writeInt(this.durationTimeMillis);
    dest.writeInt(this.starredCount);
    dest.writeInt(this.listenMusicCount);
    dest.writeString(this.desc);
    dest.writeString(this.emojiUrl);
  }

  /**
   * Reads the fields back in the order writeToParcel wrote them, so a new field must be added at
   * the same position in both methods or every later value shifts.
   */
  protected RoamCallResult(Parcel in) {
    this.musicTacitDegree = in.readInt();
    this.durationTimeMillis = in.readInt();
    this.starredCount = in.readInt();
    this.listenMusicCount = in.readInt();
    this.desc = in.readString();
    this.emojiUrl = in.readString();
  }

  /**
   * Android looks this static field up to unparcel the class, and newArray only allocates an array
   * of nulls.
   */
  public static final Parcelable.Creator<RoamCallResult> CREATOR = new Parcelable.Creator<RoamCallResult>() {
    @Override
    public RoamCallResult createFromParcel(Parcel source) {
      return new RoamCallResult(source);
    }

    @Override
    public RoamCallResult[] newArray(int size) {
      return new RoamCallResult[size];
    }
  };
}
