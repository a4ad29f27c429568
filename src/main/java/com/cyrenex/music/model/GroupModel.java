/*
 * A group list item, parsed from JSON and parcelable. getItemType sorts groups into roam or
 * channel rows based on musicConnection, and id serves as both the item id and the sort key.
 * Parceling sends eight fields in a fixed order. avgColor is not among them, so every constructor
 * sets it to -1.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class GroupModel implements Item, Parcelable {
    public static final String ITEM_TYPE_CHANNEL = "channel";
    public static final String ITEM_TYPE_ROAM = "roam";
    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel parcel) {
            return new GroupModel(parcel);
        }

        @Override
        public GroupModel[] newArray(int i) {
            return new GroupModel[i];
        }
    };
    /**
     * Starts at -1 in both constructors. It is never parceled, so a group rebuilt from a Parcel
     * always has -1 here.
     */
    public int avgColor;
    @SerializedName("imageUrl")
    public String background;
    public String description;
    @SerializedName("groupId")
    public String id;
    public String name;
    public int musicConnection;
    public String musicConnectionDesc;
    public boolean mute;
    public User owner;

    @Override
    public int describeContents() {
        return 0;
    }

    public GroupModel() {
        this.avgColor = -1;
    }

    @Override
    public String getItemId() {
        return this.id;
    }

    @Override
    public String getItemType() {
        int connection = this.musicConnection;
        // musicConnection values 0 through 3 use the roam view type. Any other value, such as 4 or
        // -1, uses the channel view type.
        if (connection == 0 || connection == 1 || connection == 3 || connection == 2) {
            return ITEM_TYPE_ROAM;
        }
        return ITEM_TYPE_CHANNEL;
    }

    @Override
    public Comparable getSort() {
        return this.id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.musicConnection);
        parcel.writeString(this.musicConnectionDesc);
        // mute travels as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.mute ? (byte) 1 : 0);
        parcel.writeParcelable(this.owner, i);
        parcel.writeString(this.background);
    }

    protected GroupModel(Parcel parcel) {
        // Set again here because this constructor does not read avgColor from the parcel.
        this.avgColor = -1;
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.musicConnection = parcel.readInt();
        this.musicConnectionDesc = parcel.readString();
        boolean muted = false;
        // Any nonzero byte reads as true.
        if (parcel.readByte() != (byte) 0) {
            muted = true;
        }
        this.mute = muted;
        // owner is nested as a parcelable and is read with User's class loader, at the same
        // position writeToParcel wrote it.
        this.owner = (User) parcel.readParcelable(User.class.getClassLoader());
        this.background = parcel.readString();
    }
}
