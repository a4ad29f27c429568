/*
 * Gson-mapped page route with JSON keys params, viewId and title renamed to extra, pageId and
 * text. The PAGE_ constants cover 1 through 11 without gaps, one value per page. The route also
 * carries a category and an image.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class PageRoute {
    public static final int PAGE_AUDIO_MAIL = 8;
    public static final int PAGE_DETAIL = 3;
    public static final int PAGE_GUIDE = 2;
    public static final int PAGE_INVITE_CODES = 1;
    public static final int PAGE_MAIL_GROUP = 10;
    public static final int PAGE_MAIL_GROUP_DETAIL = 9;
    public static final int PAGE_MAIL_RECEIVED = 11;
    public static final int PAGE_QUESTION_DETAIL = 4;
    public static final int PAGE_STAR = 5;
    public static final int PAGE_SWAP_QUESTION_POST = 6;
    public static final int PAGE_SWAP_QUESTION_POST_ACTIVITY = 7;
    public int category;
    @SerializedName("params")
    public String extra;
    public Picture image;
    @SerializedName("viewId")
    public int pageId;
    @SerializedName("title")
    public String text;
}
