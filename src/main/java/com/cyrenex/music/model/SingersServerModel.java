/*
 * Payload that carries the ids of favorite singers, keeping the list reference exactly as it is
 * given.
 */
package com.cyrenex.music.model;

import java.util.List;

//喜欢的歌手id列表
public class SingersServerModel {

  public final List<Long> favoriteSingerIdList;

  public SingersServerModel(final List<Long> favoriteSingerIdList) {
    this.favoriteSingerIdList = favoriteSingerIdList;
  }
}
