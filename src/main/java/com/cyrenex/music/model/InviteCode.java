/*
 * Invite code record filled from JSON and passed around as a Parcelable. As a list Item it uses
 * the code string as both its id and its sort key. timesUsed and wallpaper have no SerializedName,
 * so Gson maps them by field name. The Parcel constructor must read the six fields in the order
 * writeToParcel writes them: code, status, code image, QR url, times used, wallpaper.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class InviteCode implements Item, Parcelable {
    public static final String ITEM_TYPE = "invite_code";

    @SerializedName("invitationCodeId")
    public String code;

	@SerializedName("status")
	public int status;

	@SerializedName("codeImage")
	public Picture inviteCodeImage;

	@SerializedName("qrCodeUrl")
	public String qrCodeUrl;

	public int timesUsed;

	public Picture wallpaper;

    public InviteCode() {
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public String getItemId() {
        return code;
    }

    @Override
    public Comparable getSort() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.status);
        // Each Picture goes through its own writeToParcel. A null picture is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.inviteCodeImage, flags);
		dest.writeString(this.qrCodeUrl);
		dest.writeInt(this.timesUsed);
		dest.writeParcelable(this.wallpaper, flags);
    }

    protected InviteCode(Parcel in) {
        this.code = in.readString();
        this.status = in.readInt();
        this.inviteCodeImage = in.readParcelable(Picture.class.getClassLoader());
		this.qrCodeUrl = in.readString();
		this.timesUsed = in.readInt();
		this.wallpaper = in.readParcelable(Picture.class.getClassLoader());
    }

    public static final Creator<InviteCode> CREATOR = new Creator<InviteCode>() {
        @Override
        public InviteCode createFromParcel(Parcel source) {
            return new InviteCode(source);
        }

        @Override
        public InviteCode[] newArray(int size) {
            return new InviteCode[size];
        }
    };
}
