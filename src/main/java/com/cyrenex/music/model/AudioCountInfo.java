/*
 * Holds a count and a latest title for one point in time, listed as an Item whose id and sort key
 * both come from dateTimeMillis. Parceling writes and reads five fields in a fixed order that
 * differs from the declaration order.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class AudioCountInfo implements Parcelable, Item {
    public static final String ITEM_TYPE = "audio_statics";
    public int count;
    public long dateTimeMillis;
    public String requestParam;
    public boolean expired;
    @SerializedName("latestAudioSignalTitle")
    public String desc;

    public AudioCountInfo() {
    }

    @Override
    public String getItemId() {
        // The id is the timestamp as text, for example 1000 becomes "1000", so two entries with
        // the same timestamp share one id.
        return String.valueOf(dateTimeMillis);
    }

    @Override
    public Comparable getSort() {
        // Returns the boxed long, so items sort by number, not by the id string.
        return dateTimeMillis;
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields are parceled.
        dest.writeInt(this.count);
        dest.writeString(this.requestParam);
        dest.writeLong(this.dateTimeMillis);
        // expired is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
    }

    protected AudioCountInfo(Parcel in) {
        this.count = in.readInt();
        this.requestParam = in.readString();
        this.dateTimeMillis = in.readLong();
        this.expired = in.readByte() != 0;
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<AudioCountInfo> CREATOR = new Parcelable.Creator<AudioCountInfo>() {
        @Override
        public AudioCountInfo createFromParcel(Parcel source) {
            return new AudioCountInfo(source);
        }

        @Override
        public AudioCountInfo[] newArray(int size) {
            return new AudioCountInfo[size];
        }
    };

}
