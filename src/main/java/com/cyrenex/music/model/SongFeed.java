/*
 * Song inside a feed, tied to its owning user. It shows as a user card when it has no URLs, a
 * broadcasting song while broadcast time remains, and otherwise a plain song.
 */
package com.cyrenex.music.model;

public class SongFeed extends Song {
    public User owner;

    public SongFeed(User owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getItemType() {
        if (sharedUrl == null && url == null)
            return User.ITEM_TYPE;
        if (broadcastRemainTimeMillis > 0)
            return ITEM_TYPE_BROADCASTING;
        return ITEM_TYPE;
    }
}
