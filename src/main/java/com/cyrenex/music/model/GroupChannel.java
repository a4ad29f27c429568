/*
 * A chat channel within a group that is parsed from JSON and passed between components as a
 * Parcelable. The channelId key fills id, which serves as both the item id and the sort key. The
 * six fields are written and read in one fixed order, with the boolean sent as an int.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class GroupChannel implements Parcelable, Item {
    public static final String ITEM_TYPE = "groupChannel";
    public static final Creator<GroupChannel> CREATOR = new Creator<GroupChannel>() {
        @Override
        public GroupChannel createFromParcel(Parcel parcel) {
            return new GroupChannel(parcel);
        }

        @Override
        public GroupChannel[] newArray(int i) {
            return new GroupChannel[i];
        }
    };
    /**
     * Parcel has no plain boolean write in this code path, so this value travels as an int, 1 for
     * true and 0 for false.
     */
    public boolean canSendMessage;
    @SerializedName("channelId")
    public String id;
    public String icon;
    public String intro;
    public String name;
    public int messageInterval;

    public GroupChannel() {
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
    public String getItemId() {
        return this.id;
    }

    @Override
    public Comparable getSort() {
        return this.id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.intro);
        parcel.writeString(this.icon);
        // Encodes true as 1 and false as 0. The constructor reads this value back as the fifth
        // field.
        parcel.writeInt(this.canSendMessage ? 1 : 0);
        parcel.writeInt(this.messageInterval);
    }

    protected GroupChannel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.intro = parcel.readString();
        this.icon = parcel.readString();
        // Only an exact 1 becomes true. A 0, or any other value such as 2, gives false.
        boolean canSend = true;
        if (parcel.readInt() != 1) {
            canSend = false;
        }
        this.canSendMessage = canSend;
        // Read last, because writeToParcel writes messageInterval after the flag.
        this.messageInterval = parcel.readInt();
    }
}
