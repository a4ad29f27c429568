/*
 * Holds one integer category, which RoamSongCustomMessage sets to 1 or 0.
 */
package com.cyrenex.music.model;

public class RoamCallModel {

  public int category;

  public RoamCallModel(final int category) {
    this.category = category;
  }
}
