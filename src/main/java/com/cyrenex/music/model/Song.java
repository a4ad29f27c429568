/*
 * Song model that is parsed from JSON under the server names given by @SerializedName, stored as a
 * row through SongDao, shown as a list item, and handed to the player library as a SongInfo. A
 * song's identity depends on musicCategory. For category 1 it is sharedUrl, and for other
 * categories it is the id of audioSignal. getItemId, equals and hashCode all follow this rule.
 * Only six string fields travel through a Parcel, so parcelling drops all playback, broadcast and
 * database state.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.model.Item;

public class Song implements Item, Parcelable, Comparable<Object> {

    public static final String ITEM_TYPE = "song";
    public static final String ITEM_TYPE_BROADCASTING = "song_broadcasting";
    /**
     * Values for the status field; copy() resets status to STATUS_NORMAL.
     */
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_ERROR = -1;
    /**
     * Database key. It is null until SongDao.updateKeyAfterInsert writes the new row id back.
     */
    public Long id;
    @SerializedName("playUrlValid")
    public boolean playable = true;
    @SerializedName("playUrl")
    public String url;
    @SerializedName("url")
    public String sharedUrl;
    public String platForm;
    @SerializedName("imageUrl")
    public String cover;
    @SerializedName("name")
    public String name;
    @SerializedName("artist")
    public String singer;
    @SerializedName("desc")
    public String mood;
    @SerializedName("createdTimeMillis")
    public long addTime;
    public boolean starred;//已收藏
    public boolean listening;
    public int status;//播放状态, 取值见 STATUS_*
    public int playDurationTimeMillis;
    /**
     * Set by getPairedSong and passed to SongInfo.setPlayingStartPosition.
     */
    public long songStartPlayingPosition;
    public float playStartRelativePosition;    //播放音乐开始的相对位置
    public String source;

    /**
     * 1 表示普通歌曲
     * 2 表示音频(使用 audioSignal)
     */
    public int musicCategory = 1;
    public Audio audioSignal;
    /**
     * Remaining broadcast time. compareTo orders songs by it, and SongFeed shows a broadcasting
     * item while it is above zero.
     */
    public long broadcastRemainTimeMillis;
    public long broadcastTimeMillis;
    public boolean exist;
    public boolean autoPlay = true;

    public Song() {
    }

    /**
     * The argument becomes sharedUrl, the identity, not the playback url.
     */
    public Song(String url) {
        this.sharedUrl = url;
    }

    /**
     * Restores only the id and the name from toSongInfo's output. Every other field keeps its
     * default, so the result is a category 1 song that counts as playable.
     */
    public static Song fromSongInfo(SongInfo songInfo) {
        if (songInfo == null) {
            return null;
        }
        Song song = new Song();
        song.sharedUrl = songInfo.getSongId();
        song.name = songInfo.getSongName();
        return song;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SongDao.readEntity calls this constructor in column order; the listened argument fills
     * listening.
     */
    public Song(Long id, String url, String sharedUrl, String platForm, String cover, String name, String singer, String mood, boolean playable, long addTime, boolean listened, boolean starred, boolean autoPlay) {
        this.id = id;
        this.url = url;
        this.sharedUrl = sharedUrl;
        this.platForm = platForm;
        this.cover = cover;
        this.name = name;
        this.singer = singer;
        this.mood = mood;
        this.playable = playable;
        this.addTime = addTime;
        this.listening = listened;
        this.starred = starred;
        this.autoPlay = autoPlay;
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public String getItemId() {
        // Audio items are keyed by the audio's id, which needs audioSignal to be set when
        // musicCategory is 2.
        return musicCategory == 2 ? audioSignal.id : sharedUrl;
    }

    @Override
    public Comparable<Object> getSort() {
        // Returns the song itself, so sorting goes through compareTo.
        return this;
    }

    /**
     * broadcastRemainTimeMillis属性值大的排列在前
     */
    @Override
    public int compareTo(Object o) {
        // A null or non-Song argument gives -1, which puts this song first.
        if (o == null || !(o instanceof Song)) {
            return -1;
        }
        // Larger remaining time sorts first. For example, with this at 2000 and o at 5000, the
        // result is 5000 - 2000 = 3000 > 0, so o comes before this.
        return (int) (((Song) o).broadcastRemainTimeMillis - broadcastRemainTimeMillis);
    }

    /**
     * The music an audio (musicCategory 2) was recorded over, set to resume where the recording
     * ends; null when there is no such music.
     */
    public Song getPairedSong() {
        if (audioSignal == null || audioSignal.music == null) {
            return null;
        }
        Song music = audioSignal.music;
        // Resume point is the start offset plus the recording length. For example, 60000 + 15000 =
        // 75000 ms. The fields are written onto the object held by audioSignal, and that same
        // object is returned.
        music.songStartPlayingPosition = audioSignal.startPositionInMusicTimeMillis + audioSignal.durationTimeMillis;
        music.musicCategory = 1;
        return music;
    }

    public Song copy() {
        // id, addTime, starred, platForm, audio and playback positions are not copied. The copy
        // keeps the defaults: category 1, playable true and autoPlay true.
        Song song = new Song();
        song.name = name;
        song.url = url;
        song.sharedUrl = sharedUrl;
        song.singer = singer;
        song.cover = cover;
        song.mood = mood;
        song.status = STATUS_NORMAL;
        song.broadcastRemainTimeMillis = broadcastRemainTimeMillis;
        song.broadcastTimeMillis = broadcastTimeMillis;
        song.listening = listening;
        return song;
    }

    /**
     * Same as copy().
     */
    public Song copyBasicInfo() {
        return copy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Song)) return false;

        Song song = (Song) o;

        // Songs of different categories are never equal. Category 1 compares sharedUrl with nulls
        // treated as equal. Other categories need both audioSignals present with equal ids.
        if (musicCategory != song.musicCategory) return false;
        if(musicCategory == 1) {
            return sharedUrl == null ? song.sharedUrl == null : sharedUrl.equals(song.sharedUrl);
        } else {
            return musicCategory == song.musicCategory &&
                    audioSignal != null&& song.audioSignal != null &&
                    audioSignal.id.equals(song.audioSignal.id);
        }

    }


    @Override
    public int hashCode() {
        // Follows equals, hashing the same key it compares. It falls back to musicCategory when
        // there is no audio id.
        if (musicCategory == 1) {
            return sharedUrl != null ? sharedUrl.hashCode() : 0;
        }
        return audioSignal != null && audioSignal.id != null ? audioSignal.id.hashCode() : musicCategory;
    }

    public SongInfo toSongInfo() {
        // Only a category 2 song with an audioSignal delegates to Audio.toSongInfo. Anything else
        // is built from this song's own fields.
        if (musicCategory == 2 && audioSignal!=null) {
            return audioSignal.toSongInfo();
        } else {
            SongInfo songInfo = new SongInfo();

            songInfo.setSongId(sharedUrl);
            songInfo.setSongName(name);
            songInfo.setSongUrl(url);
            songInfo.setStartRelativeTime(playStartRelativePosition);//开始播放位置
            songInfo.setPlayDurationMillis(playDurationTimeMillis);
            songInfo.setPlayingStartPosition(songStartPlayingPosition);
            return songInfo;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Song(Parcel) must read in exactly this order: url, sharedUrl, cover, name, singer, mood.
        dest.writeString(this.url);
        dest.writeString(this.sharedUrl);
        dest.writeString(this.cover);
        dest.writeString(this.name);
        dest.writeString(this.singer);
        dest.writeString(this.mood);
    }

    /**
     * Fields not read here take their initializer values, so a parcelled song comes back as
     * category 1, playable, with a null id.
     */
    public Song(Parcel in) {
        this.url = in.readString();
        this.sharedUrl = in.readString();
        this.cover = in.readString();
        this.name = in.readString();
        this.singer = in.readString();
        this.mood = in.readString();
    }

    /**
     * User(Parcel) uses this creator to rebuild latestMusicList.
     */
    public static final Parcelable.Creator<Song> CREATOR = new Parcelable.Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel source) {
            return new Song(source);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
