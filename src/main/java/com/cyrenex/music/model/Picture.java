/*
 * Image reference with urls, thumbnails, size, key, format and a send status, usable as a
 * Parcelable and as a list Item. The id field comes from JSON "imageId", but getItemId and getSort
 * both return url. The Parcel constructor reads url, width, height, key, format, thumb, small url,
 * middle url and status in the order writeToParcel writes them.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class Picture implements Parcelable, Item {

	public final static String ITEM_TYPE = "picture";

	@SerializedName("imageId")
	public String id;
	public String url;

	public String thumb;

	public String smallPicUrl;
	public String middlePicUrl;

	public int width;
	public int height;

	public String key;
	public String format;

	public String desc;

	public Picture(String url, String key, int width, int height) {
		this.url = url;
		this.key = key;
		this.width = width;
		this.height = height;
	}

	/**
	 * Either constructor sets this to SendSucc through the initializer, and the Parcel constructor
	 * then overwrites it with the parcelled value.
	 */
	public SendStatus status = SendStatus.SendSucc;


	@Override
	public String getItemType() {
		return ITEM_TYPE;
	}

	@Override
	public String getItemId() {
		return url;
	}

	@Override
	public Comparable getSort() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeInt(this.width);
		dest.writeInt(this.height);
		dest.writeString(this.key);
		dest.writeString(this.format);
		dest.writeString(this.thumb);
        dest.writeString(this.smallPicUrl);
        dest.writeString(this.middlePicUrl);

		// Status is written as its ordinal, with -1 standing for null. Reordering the SendStatus
		// constants would change which status is read back.
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
	}

	protected Picture(Parcel in) {
		this.url = in.readString();
		this.width = in.readInt();
		this.height = in.readInt();
		this.key = in.readString();
		this.format = in.readString();
		this.thumb = in.readString();
        this.smallPicUrl = in.readString();
        this.middlePicUrl = in.readString();

		int tmpStatus = in.readInt();
		// Example: 0 maps back to the first SendStatus constant and -1 to null. Any value in
		// between must come from this class's own writeToParcel.
		this.status = tmpStatus == -1 ? null : SendStatus.values()[tmpStatus];
	}

	public static final Creator<Picture> CREATOR = new Creator<Picture>() {
		@Override
		public Picture createFromParcel(Parcel source) {
			return new Picture(source);
		}

		@Override
		public Picture[] newArray(int size) {
			return new Picture[size];
		}
	};
}
