/*
 * User profile parsed from JSON under @SerializedName names and used as a list item. Its item type
 * depends first on the music connection state, then on blocking, then on banning. equals matches
 * users by id when both have one, and by identifier otherwise. Parcelling carries only a subset of
 * fields; anything not written comes back at its initializer value. getAudioMailUrl packs the id
 * and the URL-encoded nickname into a Base64 JSON query parameter of a fixed share address.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class User implements Item, Parcelable {
    public static final String ITEM_TYPE = "user";
    public static final String ITEM_TYPE_ROAM = "roamWaiting";
    public static final String ITEM_TYPE_BANNED = "banned";
    public static final String ITEM_TYPE_BLOCKED_ME = "blockedMe";
    public static final int audioMailStateClose = 0;
    public static final int audioMailStateOpenEmpty = 1;
    public static final int audioMailStateOpened = 2;

    /**
     * FOLLOWED_EACH_OTHER is the bitwise OR of the two one-way values: 1 | 2 = 3.
     */
    public static final int FOLLOWED = 1;
    public static final int FOLLOWED_YOU = 2;
    public static final int FOLLOWED_EACH_OTHER = 3;

    @SerializedName("userSig")
    public String userSig;
    /**
     * Used by equals only when one of the two users has no id.
     */
    @SerializedName("identifier")
    public String identifier;
    /**
     * JSON "userId". It is the item id, the sort key and the first test in equals.
     */
    @SerializedName("userId")
    public String id;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("originalAvatar")
    public String originAvatar;
    /**
     * JSON "nickname". getAudioMailUrl URL-encodes it, so a null name makes that method return
     * null.
     */
    @SerializedName("nickname")
    public String name;
    @SerializedName("token")
    public String token;
    /**
     * The bound phone number; empty while none is bound.
     */
    @SerializedName("phoneNumber")
    public String phoneNumber;
    /**
     * Country (ISO name code) of the bound phone number.
     */
    public String countryNameCode;
    @SerializedName("sex")
    public int sex;
    @SerializedName("relation")
    public int relationShip;
    @SerializedName("intro")
    public String desc;
    public long lastPlayTimeMillis;
    @SerializedName("followCount")
    public int followedCount;
    @SerializedName("fanCount")
    public int fansCount;
    public int postCount;
    public int signalCount;
    @SerializedName("banned")
    public boolean banned;
    @SerializedName("channelBanned")
    public boolean channelBanned;
    @SerializedName("audioSignalInfo")
    public AudioCountInfo mAudioCountInfo;
    public boolean followed;
    public int anchorStatus;
    public boolean liked;
    public boolean blocked;
    public boolean blockedMe;
    @SerializedName("firstTimeLogin")
    public boolean isFirstTimeLogin;
    public boolean hasInvitationCode;
    public int visitorCount;
    @SerializedName("homePageBackground")
    public Picture homeBackground;
    public String tagAge;

    public String tagRegion;
    public int tagSexual;
    public String tags;
    @SerializedName("starBackground")
    public Picture starBackground;
    @SerializedName("musicRoomIntro")
    public String roamDesc;
    @SerializedName("latestMusicList")
    public List<Song> latestMusicList = new ArrayList<>();
    @SerializedName("favoriteSingerList")
    public List<Singer> favoriteSingers = new ArrayList<>();

    @SerializedName("postImageList")
    public List<Picture> wallPaperImages = new ArrayList<>();
    @SerializedName("birthdayMillis")
    public long birthDay;
    @SerializedName("broadcastMusic")
    public Song broadCastSong;
    @SerializedName("followEachOtherCount")
    public int followedEachOtherCount;
    @SerializedName("friendliness")
    public int starCount;
    @SerializedName("myProfileBeenLikedCount")
    public int likedMeCount;
    @SerializedName("likedHisProfileCount")
    public int meLikedCount;

    @SerializedName("callAnchor")
    public int callable = 0;

    @SerializedName("inviteListenMusic")
    public int ablePlayTogether = 0;

    public String spaceId;
    public String roomId;
    public int inviteMode;
    //2 或 3 时按 ITEM_TYPE_ROAM 展示
    public int musicConnection;
    public int searchMode;
    public String musicConnectionDesc;
    public String duration;
    public List<String> reasonList;

    public long lastOnlineTimeMillis;

    public Audio responseAudio;
    public boolean audioMailBoxActivated;
    public boolean hiSent;

    /**
     * VIP membership: the user is VIP while vipExpiredTimeMillis lies in the future. Neither is
     * written to a Parcel, so a parcelled user comes back as not VIP.
     */
    public long vipExpiredTimeMillis;
    public int userCategory;

    /**
     * Re-assigns the same defaults the field initializers already give, so every new User starts
     * with empty lists and zero flags.
     */
    public User() {
        callable = 0;
        ablePlayTogether = 0;
        isFirstTimeLogin = false;
        latestMusicList = new ArrayList<>();
        favoriteSingers = new ArrayList<>();
        wallPaperImages = new ArrayList<>();
    }

    /**
     * Only id is set; identifier stays null, so equals can match this user only by id.
     */
    public User(String id) {
        callable = 0;
        ablePlayTogether = 0;
        isFirstTimeLogin = false;
        latestMusicList = new ArrayList<>();
        favoriteSingers = new ArrayList<>();
        wallPaperImages = new ArrayList<>();
        this.id = id;
    }

    @Override
    public String getItemType() {
        // Order sets precedence. A roam connection (2 or 3) wins over blockedMe, which wins over
        // banned. A user who is both banned and blockedMe therefore shows as blockedMe.
        if(musicConnection == 2 || musicConnection == 3) {
            return ITEM_TYPE_ROAM;
        } else if (blockedMe) {
            return ITEM_TYPE_BLOCKED_ME;
        } else if (banned) {
            return ITEM_TYPE_BANNED;
        } else {
            return ITEM_TYPE;
        }
    }

    /**
     * sex 1 is male and 2 female; any other value counts as not male.
     */
    public boolean isMale() {
        return sex == 1;
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public Comparable getSort() {
        // Sorting compares id strings; a null id gives a null sort key.
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of any subclass never equals a plain
        // User.
        if (o == null || User.class != o.getClass()) return false;

        User user = (User) o;

        // When both ids are present, only the ids decide. Otherwise the identifiers decide, and
        // two null identifiers count as equal.
        if (id != null && user.id != null) {
            return id.equals(user.id);
        }
        return identifier != null ? identifier.equals(user.identifier) : user.identifier == null;

    }

    public String getAudioMailUrl() {
        try {
            // The JSON carries userId and the already URL-encoded nickname. It is Base64-encoded
            // with Base64.DEFAULT, which can insert line breaks, and then URL-encoded again to fit
            // in the query parameter d.
            JSONObject object = new JSONObject();
            object.put("userId", id);
            object.put("nickname", URLEncoder.encode(name, "utf-8"));
            return String.format("https://share.musicapp.example/web/share/recorder.html?d=%s", URLEncoder.encode(Base64.encodeToString(object.toString().getBytes(), Base64.DEFAULT), "utf-8"));
        } catch (Exception e) {
            // Any failure is only logged, and the caller receives null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // User(Parcel) must read in exactly this order. Fields left out, such as phoneNumber,
        // counters beyond signalCount, tags other than tagSexual, musicConnection and
        // wallPaperImages, are lost in transit.
        dest.writeString(this.userSig);
        dest.writeString(this.identifier);
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.originAvatar);
        dest.writeString(this.name);
        dest.writeString(this.token);
        dest.writeInt(this.sex);
        dest.writeInt(this.relationShip);
        dest.writeString(this.desc);
        dest.writeLong(this.lastPlayTimeMillis);
        dest.writeInt(this.followedCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.postCount);
        dest.writeInt(this.signalCount);
        // Booleans travel as single bytes, 1 or 0, and are read back as != 0.
        dest.writeByte(this.banned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.channelBanned ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mAudioCountInfo, flags);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.anchorStatus);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blockedMe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstTimeLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasInvitationCode ? (byte) 1 : (byte) 0);
        // Each Song keeps only the six strings that Song.writeToParcel writes.
        dest.writeTypedList(this.latestMusicList);
        dest.writeTypedList(this.favoriteSingers);
        dest.writeParcelable(this.responseAudio, flags);
        dest.writeByte(this.audioMailBoxActivated ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tagSexual);
    }

    /**
     * Reads mirror writeToParcel one for one. Any change to either side must be made on both, or
     * every later field shifts.
     */
    protected User(Parcel in) {
        this.userSig = in.readString();
        this.identifier = in.readString();
        this.id = in.readString();
        this.avatar = in.readString();
        this.originAvatar = in.readString();
        this.name = in.readString();
        this.token = in.readString();
        this.sex = in.readInt();
        this.relationShip = in.readInt();
        this.desc = in.readString();
        this.lastPlayTimeMillis = in.readLong();
        this.followedCount = in.readInt();
        this.fansCount = in.readInt();
        this.postCount = in.readInt();
        this.signalCount = in.readInt();
        this.banned = in.readByte() != 0;
        this.channelBanned = in.readByte() != 0;
        this.mAudioCountInfo = in.readParcelable(AudioCountInfo.class.getClassLoader());
        this.followed = in.readByte() != 0;
        this.anchorStatus = in.readInt();
        this.liked = in.readByte() != 0;
        this.blocked = in.readByte() != 0;
        this.blockedMe = in.readByte() != 0;
        this.isFirstTimeLogin = in.readByte() != 0;
        this.hasInvitationCode = in.readByte() != 0;
        // Rebuilt with Song.CREATOR and Singer.CREATOR, matching the writeTypedList calls.
        this.latestMusicList = in.createTypedArrayList(Song.CREATOR);
        this.favoriteSingers = in.createTypedArrayList(Singer.CREATOR);
        this.responseAudio = (Audio) in.readParcelable(Audio.class.getClassLoader());
        this.audioMailBoxActivated = in.readByte() != 0;
        this.tagSexual = in.readInt();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
