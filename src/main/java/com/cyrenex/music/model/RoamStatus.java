/*
 * Selectable roam status option, parsed by Gson with the "use" and "tagText" keys mapped to used
 * and desc. Its id serves as both the list item id and the string sort key, and it crosses Android
 * component boundaries as a Parcelable. RoamChatConfig and RoamMessage each hold an instance of
 * it.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class RoamStatus implements Item, Parcelable {

    public static final String ITEM_TYPE = "roamEmotion";

    public String id;
    public String imageUrl;
    //正在使用
    @SerializedName("use")
    public boolean used;
    //选项描述
    @SerializedName("tagText")
    public String desc;
    //状态描述内容
    public String content;

    public RoamStatus() {
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public Comparable getSort() {
        return id;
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
        // The write order must match the Parcel constructor: id, imageUrl, used as one byte, then
        // content and desc.
        dest.writeString(id);
        dest.writeString(imageUrl);
        // Stored as one byte, true as 1 and false as 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.used ? (byte) 1 : (byte) 0);
        dest.writeString(content);
        dest.writeString(desc);
    }

    /**
     * Reads in writeToParcel's order, and a mismatch would shift every later string into the wrong
     * field.
     */
    protected RoamStatus(Parcel in) {
        this.id = in.readString();
        this.imageUrl = in.readString();
        this.used = in.readByte() != 0;
        this.content = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android rebuilds instances through this field, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<RoamStatus> CREATOR = new Parcelable.Creator<RoamStatus>() {
        @Override
        public RoamStatus createFromParcel(Parcel source) {
            return new RoamStatus(source);
        }

        @Override
        public RoamStatus[] newArray(int size) {
            return new RoamStatus[size];
        }
    };
}
