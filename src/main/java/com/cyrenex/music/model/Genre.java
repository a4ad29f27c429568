/*
 * Genre name with its artists; containsArtist relies on List.contains, so it uses Singer's equals.
 */
package com.cyrenex.music.model;

import java.util.ArrayList;
import java.util.List;

public class Genre {
    public List<Singer> artists = new ArrayList();
    public String genre;

    public boolean containsArtist(Singer singer) {
        return this.artists.contains(singer);
    }
}
