/*
 * Result of starring a user: the updated count, an optional toast and notification text.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class StarUserResult {
    @SerializedName("likedHisProfileCount")
    public int likedCount;
    public String toast;
    @SerializedName("content")
    public String notifyText;
}
