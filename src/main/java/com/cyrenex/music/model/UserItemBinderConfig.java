/*
 * Fixed presets of four binding flags for a user item.
 */
package com.cyrenex.music.model;

/**
 * common sets no flag, listener sets time and profile-liked, signal sets only liked, and listening
 * sets only duration.
 */
public enum UserItemBinderConfig {
    common(false, false, false, false),
    listener(true, false, true, false),
    signal(false, true, false, false),
    listening(false, false, false, true);

    public final boolean bindTime;
    public final boolean bindLiked;
    public final boolean bindProfileLiked;
    public final boolean bindDuration;

    UserItemBinderConfig(boolean bindTime, boolean bindLiked,
                         boolean bindProfileLiked, boolean bindDuration) {
        this.bindTime = bindTime;
        this.bindLiked = bindLiked;
        this.bindProfileLiked = bindProfileLiked;
        this.bindDuration = bindDuration;
    }
}
