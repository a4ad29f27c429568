/*
 * Plain holder tying a key and song id to a title, a start progress, a duration, an end position
 * in milliseconds and a sync flag. The constructor takes duration before the end position, so
 * callers must keep that argument order.
 */
package com.cyrenex.music.model;

public class MusicRecord {

    public String key;
    public String songId;

    public long endPositionInMusicTimeMillis;
    public String title;
    public long duration;
    public long songStartProgress;

    public boolean sync;

    public MusicRecord(String key, String songId, long songStartProgress, long duration, long endPositionInMusicTimeMillis, String title, boolean sync) {
        this.key = key;
        this.songId = songId;
        this.songStartProgress = songStartProgress;
		this.duration = duration;
        this.endPositionInMusicTimeMillis = endPositionInMusicTimeMillis;
        this.title = title;
        this.sync = sync;
    }
}
