/*
 * Singer with a boxed id and a name, listed through Item and passed as a Parcelable. Equality and
 * hashing use the id, which SingerGenre.contains relies on through List.contains. getSort returns
 * null, so the list gets no sort key from it.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.cyrenex.common.model.Item;

public class Singer implements Item, Parcelable {

  public static String Item_type = "singer";

  public Long id;
  public String name;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (null == obj || getClass() != obj.getClass()) {
      return false;
    }
    Singer singer = (Singer) obj;
    return id.equals(singer.id);
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeString(this.name);
  }

  /**
   * Reads the id as a long and then the name, matching the order in writeToParcel.
   */
  protected Singer(Parcel in) {
    this.id = in.readLong();
    this.name = in.readString();
  }

  public static final Parcelable.Creator<Singer> CREATOR = new Parcelable.Creator<Singer>() {
    @Override
    public Singer createFromParcel(Parcel source) {
      return new Singer(source);
    }

    @Override
    public Singer[] newArray(int size) {
      return new Singer[size];
    }
  };

  @Override
  public String getItemId() {
    return String.valueOf(id);
  }

  @Override
  public String getItemType() {
    return Item_type;
  }

  @Override
  public Comparable getSort() {
    return null;
  }
}
