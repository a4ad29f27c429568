package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body reporting that an audio signal started playing; serialized as {"musicId": id}.
 */
public class PlaySignal {
    @SerializedName("musicId")
    public final String musicId;

    public PlaySignal(String musicId) {
        this.musicId = musicId;
    }
}
