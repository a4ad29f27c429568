/*
 * Shows a robot chat message that links to a Post. The "post" listener picks an icon from the post
 * category and builds a title, falling back to a label when the text is empty, then shows both in
 * the content line. A tap opens a detail screen chosen by the same category field. Both the
 * listener and the tap read the post from the message presenter when they run, so a tap uses the
 * post that is current at that moment.
 */
package com.cyrenex.music.robot.binder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.question.QuestionDetailActivity;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.CenteredImageSpan;

import app.util.CommonUtils;

public class RobotPostMessageBinder extends RobotMessageBinder {
    @BindView(R.id.content)
    TextView mContent;

    public RobotPostMessageBinder(final RobotChatPresenter chatPresenter,
                                  final RobotMessagePresenter messagePresenter, final View itemView) {
        super(chatPresenter, messagePresenter, itemView);
        ButterKnife.bind(this, itemView);

        add(new ClickBinder(mContent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Post post = messagePresenter.getPost();
                if (post == null) {
                    return;
                }
                // Category 10 opens the question detail screen and 17 opens the mail detail
                // screen. Any other value, including 12, opens the general detail screen.
                switch (post.postCategory) {
                    case 10:
                        QuestionDetailActivity.launch(itemView.getContext(), post);
                        break;
                    case 17:
                        MailDetailActivity.startMailDetail(itemView.getContext(), post);
                        break;
                    default:
                        DetailActivity.startWithPost(itemView.getContext(), post);
                }
            }
        }));
        messagePresenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = messagePresenter.getPost();
                if (post == null) {
                    mContent.setVisibility(View.GONE);
                    return;
                }

                int iconRes;
                // For category 10, the icon depends on questionCategory: 2 gives the audio
                // question icon and any other value gives the plain question icon. Categories 12
                // and 17 have their own icons, and every other value uses the generic post icon.
                switch (post.postCategory) {
                    case 10:
                        iconRes = post.questionCategory == 2 ?
                                R.drawable.ic_robot_audio_question : R.drawable.ic_robot_question;
                        break;
                    case 12:
                        iconRes = R.drawable.ic_robot_music_audio;
                        break;
                    case 17:
                        iconRes = R.drawable.ic_robot_mail;
                        break;
                    default:
                        iconRes = R.drawable.ic_robot_post;
                        break;
                }

                mContent.setVisibility(View.VISIBLE);
                String title = post.text;
                // Null or empty text falls back to a label: the audio label when the post has
                // audio, otherwise the image label. A post with no text and no audio always gets
                // the image label.
                if (TextUtils.isEmpty(title)) {
                    if (post.audio != null) {
                        title = "[语音]";
                    } else {
                        title = "[图片]";
                    }
                }
                // As in the play-together message, the two-space prefix puts a space at index 0
                // for the icon span to cover.
                SpannableString span = new SpannableString(
                        CommonUtils.concat("  ", title));
                Drawable bmp = mContent.getResources().getDrawable(iconRes);
                bmp.setBounds(0, 0, bmp.getMinimumWidth(), bmp.getMinimumHeight());
                span.setSpan(new CenteredImageSpan(bmp), 0, 1, 1);
                mContent.setText(span);
            }
        });
    }
}
