/*
 * Call-signalling record whose annotated fields serialize through Gson under snake_case keys.
 * action holds a VIDEO_CALL_ACTION_ value and callType a CALL_TYPE_ value. clone gives each copy
 * its own invited list.
 */
package com.tencent.qcloud.model;

import app.util.CommonUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CallModel implements Cloneable, Serializable {
    public static final int CALL_TYPE_AUDIO = 1;
    public static final int CALL_TYPE_UNKNOWN = 0;
    public static final int CALL_TYPE_VIDEO = 2;
    public static final int DEST_NONE = 0;
    public static final int DEST_PLAY_TOGETHER = 2;
    public static final int DEST_PLAY_TOGETHER_AUTO_CALL = 5;
    public static final int DEST_ROAM_SONG = 1;
    public static final int DEST_ROAM_SONG_AUTO_CALL = 4;
    public static final int DEST_ROAM_SONG_INVITED = 3;
    public static final int JSON_VERSION_4_ANDROID_IOS_TRTC = 4;
    public static final int VIDEO_CALL_ACTION_ACCEPT = 7;
    public static final int VIDEO_CALL_ACTION_DIALING = 1;
    public static final int VIDEO_CALL_ACTION_ERROR = -1;
    public static final int VIDEO_CALL_ACTION_HANGUP = 5;
    public static final int VIDEO_CALL_ACTION_LINE_BUSY = 6;
    public static final int VIDEO_CALL_ACTION_REJECT = 3;
    public static final int VIDEO_CALL_ACTION_SPONSOR_CANCEL = 2;
    public static final int VIDEO_CALL_ACTION_SPONSOR_TIMEOUT = 4;
    public static final int VIDEO_CALL_ACTION_UNKNOWN = 0;
    /**
     * Defaults to VIDEO_CALL_ACTION_UNKNOWN (0) until set.
     */
    @SerializedName("action")
    public int action = 0;
    @SerializedName("call_id")
    public String callId;
    /**
     * Unannotated, as are mute, sender and timestamp, so Gson uses the field names as keys.
     */
    public int callPage = 1;
    @SerializedName("call_type")
    public int callType = 0;
    @SerializedName("code")
    public int code = 0;
    @SerializedName("duration")
    public long duration = 0;
    @SerializedName("group_id")
    public String groupId = "";
    /**
     * May be null; both clone and toString allow for that.
     */
    @SerializedName("invited_list")
    public List<String> invitedList;
    public boolean mute;
    @SerializedName("room_id")
    public int roomId = 0;
    public String sender;
    public long timestamp;
    /**
     * New instances start at JSON_VERSION_4_ANDROID_IOS_TRTC, 4.
     */
    @SerializedName("version")
    public int version = JSON_VERSION_4_ANDROID_IOS_TRTC;

    /**
     * Source-only retention leaves no trace at runtime; the annotation declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallPage {
    }

    /**
     * super.clone copies every field shallowly. invitedList then gets a fresh ArrayList, so adding
     * to or removing from the copy's list leaves the original untouched while the String elements
     * stay shared.
     */
    public Object clone() {
        CallModel obj = null;
        try {
            CallModel copy = (CallModel) super.clone();
            if (this.invitedList != null) {
                copy.invitedList = new ArrayList<>(this.invitedList);
                return copy;
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return obj;
        }
    }

    /**
     * Lists version, callId, roomId, groupId, action, callType, invitedList, duration and code.
     * callPage, mute, sender and timestamp are left out.
     */
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilder("CallModel{version=");
        builder.append(this.version);
        builder.append(", callId='");
        CommonUtils.append(builder, this.callId, '\'', ", roomId=");
        builder.append(this.roomId);
        builder.append(", groupId='");
        CommonUtils.append(builder, this.groupId, '\'', ", action=");
        builder.append(this.action);
        builder.append(", callType=");
        builder.append(this.callType);
        builder.append(", invitedList=");
        builder.append(this.invitedList);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", code=");
        builder.append(this.code);
        builder.append('}');
        return builder.toString();
    }
}
