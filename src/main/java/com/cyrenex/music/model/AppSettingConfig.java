/*
 * Holds client settings read from JSON; any duration the JSON leaves out keeps its default from
 * the two constants below.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Client config
 */
public class AppSettingConfig {

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes.
     */
    public static final int duration_five_minute = 5 * 60 * 1000;
    /**
     * 60000 ms, one minute; this is the default for channel and answer recordings.
     */
    public static final int duration_one_minute = 60000;
    // 音乐信号录音的最大时长
    @SerializedName("audioSignalRecordMaxDurationTimeMillis")
    public int musicAudioMaxRecordDuration = duration_five_minute;
    // 频道录音的最大时长
    @SerializedName("audioChannelRecordMaxDurationTimeMillis")
    public int channelAudioMaxRecordDuration = duration_one_minute;
    // 问题回答的语音最大长度
    @SerializedName("audioAnswerRecordMaxDurationTimeMillis")
    public int audioQuestionMaxRecordDuration = duration_one_minute;
    // 语音邮件音乐长度
    public int audioMailRecordMaxDurationTimeMillis = duration_five_minute;

    @SerializedName("settingGuideUrl")
    public String fmGuideUrl;
    @SerializedName("musicRoomGuideList")
    public List<Picture> guideImageList;
    @SerializedName("musicRoomFeedbackList")
    public List<String> feedback;
}
