/*
 * Request body holding a list of singer ids; the constructor stores the caller's list reference.
 */
package com.cyrenex.music.model;

import java.util.List;

public class FavoriteSingerRequest {
    public final List<Long> favoriteSingerIdList;

    public FavoriteSingerRequest(List<Long> favoriteSingerIdList) {
        this.favoriteSingerIdList = favoriteSingerIdList;
    }
}
