/*
 * Summary logic for star notifications built on PostMessage. The preview label depends on whether
 * the current user sent the message and on the post's category. A revoked message's summary takes
 * precedence, and recall is disabled.
 */
package com.tencent.qcloud.timchat.model;

import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostCustomMessage;
import com.tencent.imsdk.TIMMessage;

/**
 * 消息体
 */
public class PostCollectMessage extends PostMessage{
    public PostCollectMessage(TIMMessage message, PostCustomMessage postCustomMessage) {
        super(message, postCustomMessage);
    }

    @Override
    public String getSummary() {
        // A non-null revoke summary takes precedence over any star label.
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        Post post = postCustomMessage.actionParam;

        // With no post in the payload, the generic signal label is used.
        if (post == null) {
            if (message.isSelf()) {
                return "[星标了信号]";
            }
            return "[星标了你的信号]";
        }

        // Only categories 2 and 12 get their own labels. For example, category 12 from someone
        // else gives "[星标了你的采样]". Any other category falls through to the generic signal label.
        if (post.postCategory == 2) {
            if (message.isSelf()) {
                return "[星标了歌曲]";
            }
            return "[星标了你的歌曲]";
        } else if (post.postCategory == 12) {
            if (message.isSelf()) {
                return "[星标了采样]";
            }
            return "[星标了你的采样]";
        } else {
            if (message.isSelf()) {
                return "[星标了信号]";
            }
            return "[星标了你的信号]";
        }
    }

    @Override
    public boolean isCanRecall() {
        return false;
    }

    @Override
    public String getDesc() {
        // The description comes straight from the payload's desc field.
        return postCustomMessage.desc;
    }

    @Override
    public void save() {

    }
}
