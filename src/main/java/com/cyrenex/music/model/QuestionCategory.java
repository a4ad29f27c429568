/*
 * Category entry with an action type, a name, a description, an id and several icon and image
 * urls. It is filled by Gson and used as a Parcelable list Item. Gson maps actionType, normalIcon,
 * selectedIcon, name, itemImage and image to renamed fields, while desc, id, icon and itemIcon use
 * their own names. getItemId and getSort both return id, so an entry without an id yields null
 * keys. Every instance reports the constant item type "postType".
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

/**
 * Post 的分组
 */
public class QuestionCategory implements Item, Parcelable {

    public final static String ITEM_TYPE = "postType";

    /**
     * type holds the JSON actionType number, not the item type string that getItemType returns.
     */
    @SerializedName("actionType")
    public int type;

    @SerializedName("normalIcon")
    public String selectDefaultIcon;

    @SerializedName("selectedIcon")
    public String selectedIcon;

    @SerializedName("name")
    public String title;// 标题

    public String desc;

    public String id;

    public String icon;
    // 缩略图
    @SerializedName("itemImage")
    public String thumbImage;
    //头图大图
    @SerializedName("image")
    public String image;

	public String itemIcon;

    /**
     * With a public no-arg constructor, Gson creates instances through it.
     */
    public QuestionCategory() {
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these ten fields in exactly this order. Change both places
        // together.
        dest.writeInt(this.type);
        dest.writeString(this.selectDefaultIcon);
        dest.writeString(this.selectedIcon);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.thumbImage);
        dest.writeString(this.image);
        dest.writeString(this.itemIcon);
    }

    /**
     * Reads one int and then nine strings. A missing or reordered write shifts every field after
     * it.
     */
    protected QuestionCategory(Parcel in) {
        this.type = in.readInt();
        this.selectDefaultIcon = in.readString();
        this.selectedIcon = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.id = in.readString();
        this.icon = in.readString();
        this.thumbImage = in.readString();
        this.image = in.readString();
        this.itemIcon = in.readString();
    }

    public static final Creator<QuestionCategory> CREATOR = new Creator<QuestionCategory>() {
        @Override
        public QuestionCategory createFromParcel(Parcel source) {
            return new QuestionCategory(source);
        }

        @Override
        public QuestionCategory[] newArray(int size) {
            return new QuestionCategory[size];
        }
    };
}
