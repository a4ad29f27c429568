/*
 * A studio room that is parsed from JSON and passed between Android components as a Parcelable.
 * Gson fills the fields using the SerializedName keys, for example studioId into id and music into
 * song. Lists identify a room by id and choose its view type from category. Parcel writes and
 * reads follow one fixed order, shared by writeToParcel and the protected constructor that CREATOR
 * calls.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class FMRoom implements Parcelable, Item {
    public static final String Item_type = "fmRoom";
    public static final String Item_type_blackHole = "blackHole";
    /**
     * Holds both view types this class can report from getItemType, in the same values as the two
     * constants above.
     */
    public static final String[] Item_types = new String[]{"fmRoom", Item_type_blackHole};
    /**
     * Android uses this field to rebuild rooms and room arrays from a Parcel. It delegates to the
     * protected parcel constructor.
     */
    public static final Creator<FMRoom> CREATOR = new Creator<FMRoom>() {
        @Override
        public FMRoom createFromParcel(Parcel parcel) {
            return new FMRoom(parcel);
        }

        @Override
        public FMRoom[] newArray(int i) {
            return new FMRoom[i];
        }
    };
    public int category;
    @SerializedName("studioId")
    public String id;
    public String image;
    public String imageUrl;
    @SerializedName("chatTitle")
    public String messageText;
    @SerializedName("owner")
    public User owner;
    @SerializedName("FMStatus")
    public RoamStatus roamStatus;
    public FMShare share;
    @SerializedName("music")
    public Song song;
    @SerializedName("musicOwner")
    public User songOwner;
    @SerializedName("studioStatus")
    public int status;
    public String text;

    public FMRoom() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getItemType() {
        // A room with category 16 uses the black-hole view type. Any other category, including the
        // default 0, uses the fmRoom type.
        return isBlackHole() ? Item_type_blackHole : Item_type;
    }

    @Override
    public Comparable getSort() {
        // The studio id is both the sort key and the item id, so two rooms with the same id are
        // treated as the same row.
        return this.id;
    }

    public boolean isBlackHole() {
        return this.category == 16;
    }

    @Override
    public String getItemId() {
        return this.id;
    }

    /**
     * The order of writes must match the parcel constructor exactly; a mismatch shifts every later
     * field. category is written last, so an unparceled room keeps its isBlackHole result.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.owner, i);
        parcel.writeString(this.id);
        parcel.writeString(this.imageUrl);
        parcel.writeParcelable(this.song, i);
        parcel.writeParcelable(this.songOwner, i);
        parcel.writeParcelable(this.roamStatus, i);
        parcel.writeString(this.image);
        parcel.writeString(this.text);
        parcel.writeString(this.messageText);
        parcel.writeInt(this.status);
        parcel.writeParcelable(this.share, i);
        parcel.writeInt(this.category);
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. Each nested parcelable
     * is read with its own class's loader so that its type can be resolved.
     */
    protected FMRoom(Parcel parcel) {
        this.owner = (User) parcel.readParcelable(User.class.getClassLoader());
        this.id = parcel.readString();
        this.imageUrl = parcel.readString();
        this.song = (Song) parcel.readParcelable(Song.class.getClassLoader());
        this.songOwner = (User) parcel.readParcelable(User.class.getClassLoader());
        this.roamStatus = (RoamStatus) parcel.readParcelable(RoamStatus.class.getClassLoader());
        this.image = parcel.readString();
        this.text = parcel.readString();
        this.messageText = parcel.readString();
        this.status = parcel.readInt();
        this.share = (FMShare) parcel.readParcelable(FMShare.class.getClassLoader());
        this.category = parcel.readInt();
    }
}
