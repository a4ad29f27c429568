/*
 * Chat message that shows a song-like action as a plain text bubble, keeping the IM message in the
 * inherited field and the liked payload beside it. Both getSummary and showMessage let a revoke
 * state take precedence over the payload's actionParam text.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.ResponsibleLikeMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class SongLikedMessage extends Message {
    private ResponsibleLikeMessage mLikedSongMessage;

    public SongLikedMessage(TIMMessage message, ResponsibleLikeMessage liked) {
        this.message = message;
        mLikedSongMessage = liked;
    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // A non-null revoke summary replaces the action text, so a recalled message lists as
        // recalled.
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        return mLikedSongMessage.actionParam;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // View holders are reused across rows, so old bubble content is cleared before anything is
        // added. When checkRevoke reports true, the method stops before the text view is made.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        // The text view is inflated without a parent and then added to the bubble, so the bubble
        // decides its layout params.
        TextView textView = (TextView) View.inflate(context, R.layout.item_text_message, null);
        textView.setText(mLikedSongMessage.actionParam);
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public boolean isCanRecall() {
        return true;
    }
}
