// Stand-in for lzx MusicLibrary's com.lzx.musiclibrary.aidl.model.SongInfo (JitPack
// com.github.lizixian18:MusicLibrary, not served by any registry): the song the player plays,
// with only the members the app calls. Two SongInfo are equal when their song ids are equal.
package com.lzx.musiclibrary.aidl.model;

public class SongInfo {
    private String songId;
    private String songName;
    private String songUrl;
    /** Start point as a fraction of the track's duration (0 = from the beginning). */
    private float startRelativeTime;
    private int playDurationMillis;
    private long playingStartPosition;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    /** The relative start set by setStartRelativeTime; callers multiply it by the duration. */
    public float getStartTimeMillis() {
        return startRelativeTime;
    }

    public void setStartRelativeTime(float startRelativeTime) {
        this.startRelativeTime = startRelativeTime;
    }

    public int getPlayDurationMillis() {
        return playDurationMillis;
    }

    public void setPlayDurationMillis(int playDurationMillis) {
        this.playDurationMillis = playDurationMillis;
    }

    public long getPlayingStartPosition() {
        return playingStartPosition;
    }

    public void setPlayingStartPosition(long playingStartPosition) {
        this.playingStartPosition = playingStartPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SongInfo)) {
            return false;
        }
        String otherId = ((SongInfo) o).songId;
        return songId == null ? otherId == null : songId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return songId == null ? 0 : songId.hashCode();
    }
}
