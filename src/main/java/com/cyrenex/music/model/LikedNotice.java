/*
 * Gson model: likedHisProfileCount fills likedCount, content fills notifyText, and toast keeps its
 * own name.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class LikedNotice {
    @SerializedName("likedHisProfileCount")
    public int likedCount;
    @SerializedName("content")
    public String notifyText;
    public String toast;
}
