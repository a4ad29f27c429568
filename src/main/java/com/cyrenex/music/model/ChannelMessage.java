/*
 * Message in a channel, either read from JSON or built locally for sending. Each of the three
 * constructors marks the message as Sending, stamps the current time and uses that time as the id,
 * so ids stay unique only while no two messages are made in the same millisecond. getItemType maps
 * the category to a row type name.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

public class ChannelMessage implements Item {
    /**
     * Indexes here do not match the category numbers. getItemType does the mapping and uses index
     * 3 as the fallback.
     */
    public static final String[] ITEM_TYPE = {"text", "image", "audio", "unknown",
            "answer", "post"};
    @SerializedName("messageId")
    public String id;
    public int category;

    @SerializedName("starredPost")
    public Post post;

    // 文字信息
    public static final int textCategory = 1;
    // 图片信息
    public static final int imageCategory = 2;
    // 音频信息
    public static final int audioCategory = 3;
    //问题回答
    public static final int answerCategory = 4;
    //文字图片Post
    public static final int postCategory = 5;

    public String text;
    public Picture image;
    public Audio audio;

    public long createdTimeMillis;

    public boolean read;
    public int viewCount;

    public String question;

    /**
     * Each constructor below overwrites this with Sending.
     */
    public SendStatus status = SendStatus.SendSucc;

    public ChannelMessage(String text) {
        this.text = text;
        category = textCategory;
        status = SendStatus.Sending;
        createdTimeMillis = System.currentTimeMillis();
        id = String.valueOf(createdTimeMillis);
    }

    public ChannelMessage(Picture image) {
        this.image = image;
        category = imageCategory;
        status = SendStatus.Sending;
        this.createdTimeMillis = System.currentTimeMillis();
        this.id = String.valueOf(createdTimeMillis);
    }

    public ChannelMessage(Audio audio) {
        this.audio = audio;
        category = audioCategory;
        status = SendStatus.Sending;
        this.createdTimeMillis = System.currentTimeMillis();
        this.id = String.valueOf(createdTimeMillis);
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getItemType() {
        // For example, audioCategory 3 gives index 2, "audio"; answerCategory 4 gives index 4,
        // "answer"; category 0 or 6 keeps "unknown".
        String result = ChannelMessage.ITEM_TYPE[3];
        switch (category) {
            case textCategory:
                result = ChannelMessage.ITEM_TYPE[0];
                break;
            case imageCategory:
                result = ChannelMessage.ITEM_TYPE[1];
                break;
            case audioCategory:
                result = ChannelMessage.ITEM_TYPE[2];
                break;
            case answerCategory:
                result = ChannelMessage.ITEM_TYPE[4];
                break;
            case postCategory:
                // With no break this case falls into default, which only breaks, so result stays
                // "post".
                result = ChannelMessage.ITEM_TYPE[5];
            default:
                break;
        }
        return result;
    }

    @Override
    public Comparable getSort() {
        return id;
    }
}
