/*
 * Renders a custom chat message as a tappable bubble with an optional picture and optional text,
 * and opens an app screen chosen by the payload's page id when it is tapped. MessageFactory builds
 * it from a custom element whose userAction is TYPE_GOTO_PAGE and passes in the parsed payload,
 * which may be null. showMessage clears the holder and applies the revoke check before inflating
 * its own layout into the bubble, and it ends with showStatus. getSummary supplies the payload
 * text for previews, and recall is disabled.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.detail.PostSwapActivity;
import com.cyrenex.music.guide.GuideActivity;
import com.cyrenex.music.invitecode.InviteCodesActivity;
import com.cyrenex.music.mail.MailGroupActivity;
import com.cyrenex.music.mail.MailGroupsActivity;
import com.cyrenex.music.mail.MailGroupsSubscribeActivity;
import com.cyrenex.music.mail.MailsActivity;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.model.GoToCustomPage;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.profile.MineAudioMailActivity;
import com.cyrenex.music.question.QuestionDetailActivity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

/**
 * 消息体
 */
public class GoToCustomPageMessage extends Message {
    /**
     * Gson-parsed actionParam. It is null when the JSON had no actionParam; getSummary and
     * showMessage both check for that case.
     */
    public GoToCustomPage mGoToCustomPage;

    public GoToCustomPageMessage(TIMMessage message, GoToCustomPage gotoCustomPage) {
        this.message = message;
        mGoToCustomPage = gotoCustomPage;
    }

    @Override
    public String getSummary() {
        // A missing payload gives a null summary, not an empty string.
        if (mGoToCustomPage == null) {
            return null;
        }
        return mGoToCustomPage.text;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // clearView runs before every early return, so each path starts from the same holder
        // state.
        clearView(viewHolder);

        // 处理消息撤回
        if (checkRevoke(viewHolder)) {
            return;
        }

        // 无效消息
        if (mGoToCustomPage == null) {
            // A message with no payload hides its whole row instead of showing an empty bubble.
            viewHolder.rootView.setVisibility(View.GONE);
            return;
        }

        // 获取自定义消息布局
        View systemView = View.inflate(getBubbleView(viewHolder).getContext(), R.layout.item_message_system_go_to_page, null);
        SimpleDraweeView imageView = (SimpleDraweeView) systemView.findViewById(R.id.image);
        TextView textView = (TextView) systemView.findViewById(R.id.text);

        Picture image = mGoToCustomPage.image;
        // The image view is collapsed when the payload has no picture, so the bubble does not keep
        // an empty image slot.
        if (image != null) {
            imageView.setVisibility(View.VISIBLE);
            CommonUtils.loadPictureFit(imageView, image, 0.5f);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so both hide the text view.
        if (TextUtils.isEmpty(mGoToCustomPage.text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mGoToCustomPage.text);
        }

        // isSelf picks the outgoing or incoming bubble drawable for the inflated view.
        if (message.isSelf()) {
            systemView.setBackgroundResource(R.drawable.ic_bubble_message_by_me);
        } else {
            systemView.setBackgroundResource(R.drawable.ic_bubble_message_from_you);
        }

        // The listener reads pageId when it is clicked, not when it is bound. A page id that
        // matches no branch does nothing. Some branches start the activity with the clicked view's
        // context and others with the context passed to showMessage.
        systemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pageId = mGoToCustomPage.pageId;
                if (pageId == GoToCustomPage.PAGE_INVITE_CODES) {
                    //邀请码
                    new IntentBuilder(InviteCodesActivity.class).start(v.getContext());

                } else if (pageId == GoToCustomPage.PAGE_GUIDE) {
                    //GuideActivity
                    new IntentBuilder(GuideActivity.class).start(v.getContext());

                } else if (pageId == GoToCustomPage.PAGE_DETAIL) {
                    //动态
                    Post post = new Post(mGoToCustomPage.extra);
                    // The Post is built from the payload's extra string, as in the other
                    // post-based branches.
                    DetailActivity.startWithPost(v.getContext(), post);

                } else if (pageId == GoToCustomPage.PAGE_QUESTION_DETAIL) {
                    //问答
                    Post post = new Post(mGoToCustomPage.extra);
                    // The category is set to 10 on the post built from extra before the question
                    // detail screen is launched.
                    post.postCategory = 10;
                    QuestionDetailActivity.launch(v.getContext(), post);

                } else if (pageId == GoToCustomPage.PAGE_STAR) {
                    MainActivity.startForDiscoverAudio(v.getContext());

                } else if (pageId == GoToCustomPage.PAGE_SWAP_QUESTION_POST) {
                    Post post = new Post(mGoToCustomPage.extra);
                    MailDetailActivity.startMailDetail(context, post);

                } else if (pageId == GoToCustomPage.PAGE_SWAP_QUESTION_POST_ACTIVITY) {
                    Post post = new Post(mGoToCustomPage.extra);
                    PostSwapActivity.startPostSwap(context, post);

                } else if (pageId == GoToCustomPage.PAGE_AUDIO_MAIL) {
                    new IntentBuilder(MineAudioMailActivity.class).start(context);

                } else if (pageId == GoToCustomPage.PAGE_MAIL_GROUP_DETAIL) {
                    Post post = new Post(mGoToCustomPage.extra);
                    MailGroupActivity.start(context, post);

                } else if (pageId == GoToCustomPage.PAGE_MAIL_GROUP) {
                    new IntentBuilder(MailGroupsActivity.class).start(context);

                } else if (pageId == GoToCustomPage.PAGE_MAIL_RECEIVED) {
                    // The flag is read from the app-wide default SharedPreferences under the key
                    // "mail_group_subscribe", with false as the default.
                    final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getInstance());
                    boolean subscribed = sharedPreferences.getBoolean("mail_group_subscribe", false);
                    // When the flag is true, the mail list opens. Otherwise the subscribed mark is
                    // written through AppSettingPreferences first, and then the subscription
                    // screen opens.
                    if (subscribed) {
                        new IntentBuilder(MailsActivity.class).start(v.getContext());
                    } else {
                        AppSettingPreferences.markMailGroupSubscribed(Application.getInstance());
                        new IntentBuilder(MailGroupsSubscribeActivity.class).start(v.getContext());
                    }
                }
            }
        });
        // The finished view is added to the bubble only now, after every property and the listener
        // are in place.
        getBubbleView(viewHolder).addView(systemView);

        // The status display runs last, after the content is attached.
        showStatus(viewHolder);
    }

    @Override
    public void save() {

    }

    /**
     * This message type can never be recalled.
     */
    @Override
    public boolean isCanRecall() {
        return false;
    }
}
