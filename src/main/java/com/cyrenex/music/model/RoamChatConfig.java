/*
 * Roam chat settings parsed by Gson. roamStatus is expected to hold one of the four status
 * constants below, and status carries the chosen RoamStatus option.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class RoamChatConfig {
    public static final int RoamStatusDefault = 0; //正常模式
    public static final int RoamStatusRoam = 1; //漫游匹配中
    public static final int RoamStatusConnect = 2; //直接连线
    /**
     * RoamSongCustomMessage turns only this value into category 1.
     */
    public static final int RoamStatusRoamConnect = 3; //漫游匹配成功

    @SerializedName("roamMatchStatus")
    public int roamStatus;

    @SerializedName("searchMode")
    public int roamMatch;

    @SerializedName("messageKey")
    public String conversationId;

    @SerializedName("FMStatus")
    public RoamStatus status;
}
