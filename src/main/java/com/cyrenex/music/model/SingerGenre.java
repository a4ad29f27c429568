/*
 * A genre name with its singers, where contains matches through Singer.equals and therefore by id.
 */
package com.cyrenex.music.model;

import java.util.ArrayList;
import java.util.List;

public class SingerGenre {
  public String genre;
  public List<Singer> artists = new ArrayList<>();

  public boolean contains(Singer singer) {
    return artists.contains(singer);
  }
}
