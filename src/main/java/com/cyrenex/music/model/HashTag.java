/*
 * A tag span inside a text: type and id are fixed at creation, while startIndex and end mark a
 * range that callers may move. The span can be parceled and copied with clone.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HashTag implements Parcelable {
    public static final Creator<HashTag> CREATOR = new Creator<HashTag>() {
        @Override
        public HashTag createFromParcel(Parcel parcel) {
            return new HashTag(parcel);
        }

        @Override
        public HashTag[] newArray(int i) {
            return new HashTag[i];
        }
    };
    public final String id;
    /**
     * Not final, unlike type and id, so the range can be shifted after creation without replacing
     * the tag.
     */
    public int end;
    public int startIndex;
    public final String type;

    @Override
    public int describeContents() {
        return 0;
    }

    public HashTag(String type, String id, int startIndex, int end) {
        this.type = type;
        this.id = id;
        this.startIndex = startIndex;
        this.end = end;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new HashTag directly rather than calling Object.clone, so this method never
        // throws CloneNotSupportedException even though HashTag does not implement Cloneable.
        return new HashTag(this.type, String.valueOf(this.id), this.startIndex, this.end);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written in the order type, id, startIndex, end. The parcel constructor must read the
        // fields in this same order.
        parcel.writeString(this.type);
        parcel.writeString(this.id);
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.end);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected HashTag(Parcel parcel) {
        this.type = parcel.readString();
        this.id = parcel.readString();
        this.startIndex = parcel.readInt();
        this.end = parcel.readInt();
    }
}
