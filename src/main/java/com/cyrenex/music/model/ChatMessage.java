/*
 * Chat message entry for a list, filled either by Gson (id from "messageId", song from "music") or
 * by the two constructors for outgoing text or image messages. getItemType maps the category and
 * direction pair onto one of the ITEM_TYPE strings, and getSort orders rows by the id string.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

import java.util.ArrayList;
import java.util.List;

public class ChatMessage implements Item {

    public static final int textCategory = 1;
    public static final int songCategory = 2;
    public static final int imageCategory = 3;
    public static final int audioCategory = 4;

    /**
     * Slots come in pairs per category, with direction 1 at the even index and direction 2 at the
     * odd one; the last slot is the fallback.
     */
    public static final String[] ITEM_TYPE = new String[]{
            "selfText",
            "text",

            "selfImage",
            "image",

            "unknow"
    };

    @SerializedName("messageId")
    public String id;
    public Audio audio;
    @SerializedName("music")
    public Song song;
    public User owner;
    public String text;
    public List<Picture> imageList;
    public int category;
    // 1 - mine to friend, 2 - others to mine
    public int direction;
    public SendStatus status;
    public long createdTimeMillis;

    public String channelId;

    /**
     * Builds an outgoing single-image message with direction 1, the current time, the image
     * category and Sending status; id is left null.
     */
    public ChatMessage(Picture image, User owner) {
        this.imageList = new ArrayList<>(1);
        this.imageList.add(image);

        this.direction = 1;
        this.owner = owner;
        this.createdTimeMillis = System.currentTimeMillis();
        this.category = imageCategory;
        this.status = SendStatus.Sending;
    }

    /**
     * Builds an outgoing text message with the same defaults as the image constructor; imageList
     * stays null.
     */
    public ChatMessage(String text, User owner) {
        this.text = text;
        this.owner = owner;
        this.direction = 1;
        this.createdTimeMillis = System.currentTimeMillis();
        this.category = textCategory;
        this.status = SendStatus.Sending;
    }

    //此方法多类型
    @Override
    public String getItemType() {
        // Starts at the fallback index 4, so a category not matched below keeps "unknow".
        int type = ITEM_TYPE.length - 1;
        switch (category) {
            case textCategory:
                // Direction 1 gives index 0 ("selfText") and direction 2 gives index 1 ("text").
                type = direction - 1;
                break;
            case songCategory:
                type = ITEM_TYPE.length - 1;
                break;
            case imageCategory:
                // The +2 offset selects the image pair: direction 1 gives 2 ("selfImage") and
                // direction 2 gives 3 ("image").
                type = direction - 1 + 2;
                break;
            case audioCategory:
                type = ITEM_TYPE.length - 1;

                break;
        }

        // A direction above 2 or a missing direction (0) pushes the index outside the array and
        // falls to the fallback.
        if (type >= 0 && type < ITEM_TYPE.length) {
            return ITEM_TYPE[type];
        } else {
            // The fallback also overwrites the message text with the unsupported-type notice.
            text = "不支持消息类型!";
            return ITEM_TYPE[ITEM_TYPE.length - 1];
        }
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public Comparable getSort() {
        // Sorting is lexicographic on the id string, so two-digit ids such as "10" sort before
        // "9".
        return id;
    }

}
