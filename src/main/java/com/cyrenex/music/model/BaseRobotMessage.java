/*
 * Robot chat message read from JSON, identified and sorted by its messageId. The numeric category
 * constants describe the kind of message, and getItemType folds them into only three row types,
 * the ones listed in ITEM_TYPE.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

import java.util.List;

public class BaseRobotMessage implements Item {
    /**
     * Order matters: getItemType picks entries by index, and the last entry is the fallback for
     * every category it does not map.
     */
    public static final String[] ITEM_TYPE = {"songRecord", "imageRecord", "unknow"};
    public long createdTimeMillis;
    @SerializedName("messageId")
    public String id;
    public User owner;
    public String text;
    public int category;
    public List<Picture> imageList;
    @SerializedName("anchor")
    public User categoryParamUser;
    @SerializedName("music")
    public Song song;
    public String contentId;
    //文本
    public static final int textCategory = 1;
    //选歌确认 歌曲信息
    public static final int songCategory = 2;
    // 图片
    public static final int imageCategory = 3;
    // 音乐信号
    public static final int audioCategory = 4;
    // 推荐大咖信息
    public static final int userCardCategory = 5;
    //心情卡片
    public static final int moodCardCategory = 6;
    //机器人回复loading卡片
    public static final int loadingCategory = 7;
    //一听分类推荐页卡片
    public static final int fmRecommendCategory = 8;
    //帖子卡片
    public static final int postCategory = 9;
    //一起听卡片
    public static final int playTogetherCategory = 10;
    //用户语音邮件
    public static final int personalAudioMail = 11;

    @Override
    public String getItemId() {
        return id;
    }

    /**
     * Starts at the last index, so unmapped categories give "unknow". songCategory (2) picks index
     * 0, "songRecord", while imageCategory (3) and moodCardCategory (6) share index 1,
     * "imageRecord". For example, audioCategory 4 gives "unknow".
     */
    @Override
    public String getItemType() {
        int index = ITEM_TYPE.length - 1;
        switch (category) {
            case songCategory:
                index = 0;
                break;
            case imageCategory:
            case moodCardCategory:
                index = 1;
                break;
            default:
        }
        return index < ITEM_TYPE.length ? ITEM_TYPE[index] : ITEM_TYPE[ITEM_TYPE.length - 1];
    }

    @Override
    public Comparable getSort() {
        return id;
    }
}
