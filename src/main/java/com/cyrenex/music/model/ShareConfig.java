/*
 * Share request that describes a target network code plus a title, content and link, passed
 * between Android components as a Parcelable. The parcel writes the three strings first and the
 * target int last, and the Parcel constructor reads them back in the same order. Equality and
 * hashing compare only title, content and shareUrl.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareConfig implements Parcelable {

  /**
   * Values expected in shareTo, though nothing in this class checks them.
   */
  public static final int ShareToWechatMoment = 1;
  public static final int ShareToWeibo = 2;
  public static final int ShareToQQ = 3;
  public static final int ShareToQQZone = 4;

  public String title;
  public String content;
  public String shareUrl;
  public int shareTo;

  public ShareConfig(int shareTo, String title, String content, String shareUrl) {
    this.shareTo = shareTo;
    this.title = title;
    this.content = content;
    this.shareUrl = shareUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.content);
    dest.writeString(this.shareUrl);
    dest.writeInt(this.shareTo);
  }

  protected ShareConfig(Parcel in) {
    this.title = in.readString();
    this.content = in.readString();
    this.shareUrl = in.readString();
    this.shareTo = in.readInt();
  }

  /**
   * Android rebuilds instances through this field, and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<ShareConfig> CREATOR = new Parcelable.Creator<ShareConfig>() {
    @Override
    public ShareConfig createFromParcel(Parcel source) {
      return new ShareConfig(source);
    }

    @Override
    public ShareConfig[] newArray(int size) {
      return new ShareConfig[size];
    }
  };


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ShareConfig that = (ShareConfig) o;

    // Null-safe comparison: two null titles match, but a null and a non-null title do not. content
    // and shareUrl follow the same rule. shareTo is not compared, so the same text shared to two
    // different targets counts as equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    return shareUrl != null ? shareUrl.equals(that.shareUrl) : that.shareUrl == null;

  }

  @Override
  public int hashCode() {
    // Combines the three compared fields with the usual multiply-by-31 scheme, using 0 for nulls,
    // so all three null gives 0. It must keep the same field set as equals.
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
    return result;
  }
}
