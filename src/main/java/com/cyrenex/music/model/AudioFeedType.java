/*
 * Numeric codes for feed scenes. Each constant stores the number given in its declaration; 8 is
 * not used, and Unknown is -1.
 */
package com.cyrenex.music.model;

public enum AudioFeedType {
    // 问题回答
    AudioQuestion(1),
    // 频道音频
    ChannelAudio(2),
    // Feed歌曲信息
    FeedsSongAudio(3),
    // 个人主页音乐信息
    PersonalSongAudio(4),
    //音乐信号主页音频
    PersonalMusicAudio(5),
    FriendsMusicAudio(6),
    // 个人主页问题信息
    PersonalQuestionAudio(7),
    //个人主页收藏热门音频
    HotCollected(9),
    //尽私信音乐信号邮件
    MailAudio(10),
    //gson解析问题
    Unknown(-1);

    /**
     * The constructor always replaces the initial 2.
     */
    public int value = 2;

    AudioFeedType(int value) {
        this.value = value;
    }
}
