package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

/**
 * Background an invitation code can be customised with: its category and its image.
 */
public class InviteCodeBackground {
    @SerializedName("category")
    public int category;
    @SerializedName("imageUrl")
    public String imageUrl;
}
