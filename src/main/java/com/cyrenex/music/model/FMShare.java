/*
 * Share details (title, image, content and link) that can travel inside a parcel, for example as
 * part of an FMRoom. The four strings are written and read in one fixed order.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FMShare implements Parcelable {
    public static final Creator<FMShare> CREATOR = new Creator<FMShare>() {
        @Override
        public FMShare createFromParcel(Parcel parcel) {
            return new FMShare(parcel);
        }

        @Override
        public FMShare[] newArray(int i) {
            return new FMShare[i];
        }
    };
    public String content;
    public String image;
    public String link;
    public String title;

    public FMShare() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // All four fields are strings, so if this order and the constructor's order drift apart,
        // values would land in the wrong fields without any error.
        parcel.writeString(this.title);
        parcel.writeString(this.image);
        parcel.writeString(this.content);
        parcel.writeString(this.link);
    }

    /**
     * Reads the fields in the same title, image, content, link order used by writeToParcel.
     */
    protected FMShare(Parcel parcel) {
        this.title = parcel.readString();
        this.image = parcel.readString();
        this.content = parcel.readString();
        this.link = parcel.readString();
    }
}
