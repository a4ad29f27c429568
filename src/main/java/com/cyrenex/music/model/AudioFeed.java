/*
 * Feed entry that pairs an owner with an Audio. id comes from the JSON key "feedId" and serves as
 * both item id and sort key.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class AudioFeed implements Item {
    public static final String TYPE = "audioFeed";
    @SerializedName("feedId")
    public String id;
    @SerializedName("user")
    public User owner;
    public Audio audio;
    public String actionParam;
    public int actionPage;

    /**
     * Leaves id null, so a feed built locally has no item id until one is assigned.
     */
    public AudioFeed(User owner, Audio audio) {
        this.owner = owner;
        this.audio = audio;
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
        return TYPE;
    }

}
