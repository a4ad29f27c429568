/*
 * Shows a plain-text chat message. The actionParam string of a ResponsibleLikeMessage payload
 * serves as the row's text and, unless there is a revoke summary, as its summary. Unlike the post
 * notices, it reports itself as recallable, and save does nothing.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.ResponsibleLikeMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class ResponsibleLikedMessage extends Message
{
    private ResponsibleLikeMessage mResponsibleLikeMessage;

    public ResponsibleLikedMessage(TIMMessage message, ResponsibleLikeMessage responseLike)
    {
        this.message = message;
        this.mResponsibleLikeMessage = responseLike;
    }

    @Override
    public String getSummary()
    {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null)
        {
            return revokeSummary;
        }

        // The summary is the same string that showMessage displays.
        return this.mResponsibleLikeMessage.actionParam;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {
        clearView(viewHolder);
        if (checkRevoke(viewHolder))
        {
            return;
        }

        // The layout is inflated with the adapter's context and cast straight to TextView, so the
        // layout's root view must be a TextView for the cast to succeed.
        TextView contentView = (TextView) View.inflate(context, R.layout.item_text_message, null);
        contentView.setText(this.mResponsibleLikeMessage.actionParam);
        getBubbleView(viewHolder).addView(contentView);

        showStatus(viewHolder);
    }

    @Override
    public boolean isCanRecall()
    {
        return true;
    }

    @Override
    public void save()
    {

    }
}
