/*
 * Represents a notice that a post was liked, drawn by the card rendering inherited from
 * PostMessage. getDesc prefers the desc carried in the payload and falls back to a string
 * resource. getSummary returns the revoke summary if there is one; otherwise it picks a bracketed
 * label by the post's category (17, 12 or other) and by whether the local user sent the message.
 * Recall is reported as unavailable and save does nothing.
 */
package com.tencent.qcloud.timchat.model;

import android.text.TextUtils;

import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostCustomMessage;
import com.tencent.imsdk.TIMMessage;

public class PostLikedMessage extends PostMessage
{
    public PostLikedMessage(TIMMessage message, PostCustomMessage postCustomMessage)
    {
        super(message, postCustomMessage);
    }

    @Override
    public String getDesc()
    {
        String desc;
        // TextUtils.isEmpty treats null and "" alike, so either value falls back to the resource
        // string. The resource is read through the Application instance because no Context is
        // passed in here.
        if (!TextUtils.isEmpty(this.postCustomMessage.desc))
        {
            desc = this.postCustomMessage.desc;
        }
        else
        {
            desc = Application.getInstance().getResources().getString(R.string.message_post_liked);
        }
        return desc;
    }

    @Override
    public String getSummary()
    {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null)
        {
            return revokeSummary;
        }

        Post post = this.postCustomMessage.actionParam;
        // A missing post gets the same label pair as the generic other-category branch below.
        if (post == null)
        {
            if (this.message.isSelf())
            {
                return "[喜欢了信号]";
            }
            else
            {
                return "[喜欢了你的信号]";
            }
        }
        else
        {
            int postCategory = post.postCategory;
            // Categories 17 and 12 each have their own label pair. Every other value, including 0,
            // uses the generic pair.
            if (postCategory == 17)
            {
                if (this.message.isSelf())
                {
                    return "[喜欢了留言]";
                }
                else
                {
                    return "[喜欢了你的留言]";
                }
            }
            else if (postCategory == 12)
            {
                if (this.message.isSelf())
                {
                    return "[喜欢了采样]";
                }
                else
                {
                    return "[喜欢了你的采样]";
                }
            }
            else
            {
                if (this.message.isSelf())
                {
                    return "[喜欢了信号]";
                }
                else
                {
                    return "[喜欢了你的信号]";
                }
            }
        }
    }

    @Override
    public boolean isCanRecall()
    {
        return false;
    }

    @Override
    public void save()
    {

    }
}
