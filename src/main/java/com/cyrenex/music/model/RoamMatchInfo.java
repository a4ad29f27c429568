/*
 * Holds the reply to a match request, filled by Gson. SerializedName maps each JSON key, such as
 * FMStatus or messageKey, onto a Java field with a different name.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

/**
 * 匹配播单的返回值
 */
public class RoamMatchInfo {
    /**
     * Named int codes; nothing in this class ties them to roamStatus or checks its value.
     */
    public static final int RoamStatusDefault = 0;
    public static final int RoamStatusRoam = 1;
    public static final int RoamStatusConnect = 2;
    public static final int RoamStatusRoamConnect = 3;

    @SerializedName("FMStatus")
    public RoamStatus status;
    @SerializedName("roamMatchStatus")
    public int roamStatus;
    @SerializedName("searchMode")
    public int roamMatch;//判断是哪种匹配
    @SerializedName("messageKey")
    public String conversationId;//创建的会话Id
}
