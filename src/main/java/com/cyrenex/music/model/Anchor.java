/*
 * Item model for an anchor user and a song list, read from the JSON keys "anchor" and "musicList".
 * Its item id and sort key are both the user's id, so user must be set before the item is listed.
 * Parceling carries only user and songs; the other fields come back at their defaults, and
 * playStatus returns to Default through its initializer.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

import java.util.List;

public class Anchor implements Item, Parcelable {
    public static final String TYPE = "anchor";
    @SerializedName("anchor")
    public User user;
    @SerializedName("musicList")
    public List<Song> songs;
    public PlayStatus playStatus = PlayStatus.Default;
    public String scrollId;

    public List<Singer> favoriteSingerList;
    public String suitability;
    public List<String> reasonList;

    public Anchor(User user, List<Song> songs) {
        this.user = user;
        this.songs = songs;
    }


    @Override
    public String getItemId() {
        return user.id;
    }

    @Override
    public Comparable getSort() {
        return user.id;
    }

    @Override
    public String getItemType() {
        return TYPE;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.songs);
    }

    /**
     * Reads in the same order writeToParcel writes, user first and then songs; changing the order
     * on one side breaks the round trip.
     */
    protected Anchor(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.songs = in.createTypedArrayList(Song.CREATOR);
    }

    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(Parcel source) {
            return new Anchor(source);
        }

        @Override
        public Anchor[] newArray(int size) {
            return new Anchor[size];
        }
    };
}
