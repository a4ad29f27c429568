/*
 * Audio item read from JSON, with playback and send-state fields that the client sets. Both
 * identity and sort order use id, which comes from the JSON key "key". toSongInfo converts the
 * item into the music library's SongInfo for the player, and writeToParcel and the Parcel
 * constructor carry a fixed subset of fields in one shared order.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.model.Item;

public class Audio implements Item, Parcelable {
    public static final String ITEM_TYPE = "audio";
    @SerializedName("key")
    public String id;
    public String musicUrl;

    //时间戳
    public long startPositionInMusicTimeMillis;
    //时长
    @SerializedName("realDurationTimeMillis")
    public long actualDurationTimeMillis;
    @SerializedName("refMusic")
    public Song music;
    public long createdTimeMillis;
    public String desc;
    public String title;

    @SerializedName("receiversStats")
    public Post.ReceiversStats mReceiversStats;

    //-------------------------------------
    // Audio playback
    //-------------------------------------
    public float playStartRelativePosition;
    public int playDurationTimeMillis;
    public String playUrl;
    public PlayStatus playStatus = PlayStatus.Default;

    //--------------------------------------
    // Sending status
    //--------------------------------------
    public SendStatus status;

    public Audio() {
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

    /**
     * Builds the player's request from playUrl, not musicUrl. The name falls back to musicUrl when
     * title is null, so an audio without a title shows its source URL. The start position and play
     * length come from the playback fields, not from startPositionInMusicTimeMillis.
     */
    public SongInfo toSongInfo() {
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(id);
        songInfo.setSongUrl(playUrl);
        if (title != null) {
            songInfo.setSongName(title);
        } else {
            songInfo.setSongName(musicUrl);
        }
        songInfo.setStartRelativeTime(playStartRelativePosition);
        songInfo.setPlayDurationMillis(playDurationTimeMillis);
        return songInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.musicUrl);
        dest.writeLong(this.startPositionInMusicTimeMillis);
        // Writes durationTimeMillis, which is declared at the bottom of the class, not
        // actualDurationTimeMillis. desc, status and actualDurationTimeMillis are not written, so
        // they come back null or zero.
        dest.writeLong(this.durationTimeMillis);
        dest.writeLong(this.createdTimeMillis);
        dest.writeFloat(this.playStartRelativePosition);
        dest.writeInt(this.playDurationTimeMillis);
        dest.writeParcelable(this.mReceiversStats, flags);
        dest.writeString(this.title);
        dest.writeString(this.playUrl);
        // The enum is written as its ordinal, with -1 standing for null. The reader indexes
        // PlayStatus.values() with that number, so both ends must see the same constant order.
        dest.writeInt(this.playStatus == null ? -1 : this.playStatus.ordinal());
        dest.writeParcelable(this.music, flags);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a new field has to go in at
     * the same position on both sides.
     */
    protected Audio(Parcel in) {
        this.id = in.readString();
        this.musicUrl = in.readString();
        this.startPositionInMusicTimeMillis = in.readLong();
        this.durationTimeMillis = in.readLong();
        this.createdTimeMillis = in.readLong();
        this.playStartRelativePosition = in.readFloat();
        this.playDurationTimeMillis = in.readInt();
        this.mReceiversStats = in.readParcelable(Post.ReceiversStats.class.getClassLoader());
        this.title = in.readString();
        this.playUrl = in.readString();
        int tmpPlayStatus = in.readInt();
        this.playStatus = tmpPlayStatus == -1 ? null : PlayStatus.values()[tmpPlayStatus];
        this.music = in.readParcelable(Song.class.getClassLoader());
    }

    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel source) {
            return new Audio(source);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    /**
     * Gson fills this from a JSON key of the same name, when one is present.
     */
    public long durationTimeMillis;
}
