/*
 * Renders a message sent about a post. The card quotes the post's text and first thumbnail, and
 * the payload's desc is shown as the reply text. getDesc and getSummary both return that desc, but
 * getSummary first returns a revoke summary if one exists. showMessage builds its own layout
 * instead of the base card, and the click that opens the post is set on the origin container
 * rather than on the whole card.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostCustomMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class PostMessagedMessage extends PostMessage
{
    public PostMessagedMessage(TIMMessage message, PostCustomMessage postCustomMessage)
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

        return this.postCustomMessage.desc;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {
        clearView(viewHolder);
        if (checkRevoke(viewHolder))
        {
            return;
        }

        // A payload with no post hides the row, the same as in the base class.
        if (this.postCustomMessage.actionParam == null)
        {
            viewHolder.rootView.setVisibility(View.GONE);
            return;
        }

        RelativeLayout bubbleView = getBubbleView(viewHolder);
        View postView = View.inflate(bubbleView.getContext(), R.layout.item_message_post_messaged, null);
        View contentView = postView.findViewById(R.id.content);
        final SimpleDraweeView image = (SimpleDraweeView) postView.findViewById(R.id.image);
        TextView textView = (TextView) postView.findViewById(R.id.text);
        TextView replyView = (TextView) postView.findViewById(R.id.reply);

        // Post text that is null or "" hides the text view. The reply text below it is still set
        // either way.
        if (TextUtils.isEmpty(this.postCustomMessage.actionParam.text))
        {
            textView.setVisibility(View.GONE);
        }
        else
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.postCustomMessage.actionParam.text);
        }

        // desc is set without a check; a null desc leaves the reply view showing no text.
        replyView.setText(this.postCustomMessage.desc);

        if (CommonUtils.isEmpty(this.postCustomMessage.actionParam.imageList))
        {
            image.setImageResource(R.drawable.ic_text_placeholder);
        }
        else
        {
            // The thumb URI is set directly on the view, so unlike the other post cards this one
            // neither requests animation autoplay nor shows a category 12 placeholder.
            image.setImageURI(this.postCustomMessage.actionParam.imageList.get(0).thumb);
        }

        // This method sets no listener on the card root; only the origin container opens the post.
        postView.findViewById(R.id.origin_container).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Post post = postCustomMessage.actionParam;
                // Categories 13, 17 and Post.AudioMailPostCateGory open the mail detail for the
                // post itself. Any other category, or a null post, goes to the general post
                // detail.
                if ((post != null) && ((post.postCategory == 13) || (post.postCategory == 17)
                        || (post.postCategory == Post.AudioMailPostCateGory)))
                {
                    MailDetailActivity.startMailDetail(view.getContext(), post);
                }
                else
                {
                    DetailActivity.startWithPost(view.getContext(), postCustomMessage.actionParam);
                }
            }
        });

        if (this.message.isSelf())
        {
            contentView.setBackgroundResource(R.drawable.ic_bubble_message_by_me);
        }
        else
        {
            contentView.setBackgroundResource(R.drawable.ic_bubble_message_from_you);
        }
        bubbleView.addView(postView);

        showStatus(viewHolder);
    }

    @Override
    public void save()
    {

    }
}
