/*
 * Represents a reply to a post. It reuses the base card, with the payload's desc as its text, and
 * then replaces the card's click listener so that mail-type posts open their parent. getSummary
 * returns a revoke summary when one exists, otherwise a label chosen only by the sender side.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostCustomMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class PostReplyMessage extends PostMessage
{
    public PostReplyMessage(TIMMessage message, PostCustomMessage postCustomMessage)
    {
        super(message, postCustomMessage);
    }

    @Override
    public String getDesc()
    {
        return this.postCustomMessage.desc;
    }

    @Override
    public String getSummary()
    {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null)
        {
            return revokeSummary;
        }

        if (this.message.isSelf())
        {
            return "[回应了对方]";
        }
        else
        {
            return "[回应了你]";
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {
        // The base call clears the row, handles the revoke and null-post cases, and adds the card
        // to the bubble.
        super.showMessage(viewHolder, context);

        RelativeLayout bubbleView = getBubbleView(viewHolder);
        // When the base method returned early the bubble may hold no child. This check keeps
        // getChildAt(0), which would return null, from being used.
        if (bubbleView.getChildCount() == 0)
        {
            return;
        }
        // setOnClickListener replaces the base listener on the card, so the base skip rule for
        // category 14 no longer applies here.
        bubbleView.getChildAt(0).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Post post = postCustomMessage.actionParam;
                if (post == null)
                {
                    return;
                }

                int postCategory = post.postCategory;
                // Categories 17 and Post.AudioMailPostCateGory, and category 13 only when it has a
                // parent, open the mail detail for parentPost. Example: a category 13 post with no
                // parent falls through to the post detail instead.
                if ((postCategory == 17) || (postCategory == Post.AudioMailPostCateGory)
                        || ((postCategory == 13) && (post.parentPost != null)))
                {
                    MailDetailActivity.startMailDetail(view.getContext(), postCustomMessage.actionParam.parentPost);
                }
                else
                {
                    DetailActivity.startWithPost(view.getContext(), postCustomMessage.actionParam);
                }
            }
        });
    }

    @Override
    public void save()
    {

    }
}
