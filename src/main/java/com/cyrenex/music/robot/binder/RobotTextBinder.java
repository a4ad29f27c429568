/*
 * Renders a robot message's text into a TextView and refreshes it each time the presenter's text
 * property changes. Empty text hides the view, and text without spans is set as plain text. Text
 * with spans is turned by AtTextBinderHelper into a highlighted, clickable SpannableString. Taps
 * on a highlight reach HashTagClickHandler, which opens a profile for a user tag or the
 * friend-tags dialog for a friend-tag tag.
 */
package com.cyrenex.music.robot.binder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.FriendTagsDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.HashTag;
import com.cyrenex.music.model.HashTagTextModel;
import com.cyrenex.music.model.RobotFriendTagHashTag;
import com.cyrenex.music.model.UserHashTag;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.LinkTouchMovementMethod;

import java.util.List;

/**
 * 文本消息Binder
 */
public class RobotTextBinder extends CompositeBinder {
    public RobotTextBinder(RobotMessagePresenter messagePresenter, TextView textView) {
        messagePresenter.addPropertyChangeListener("text", new RobotTextPropertyListener(this, messagePresenter, textView));
    }

    /**
     * 文本内容变化监听
     */
    class RobotTextPropertyListener implements PropertyListener {
        final RobotMessagePresenter presenter;
        final TextView textView;

        RobotTextPropertyListener(RobotTextBinder binder, RobotMessagePresenter messagePresenter, TextView textView) {
            this.presenter = messagePresenter;
            this.textView = textView;
        }

        @Override
        public void propertyChanged() {
            String text = this.presenter.getText();
            SpannableString buildHashTagSpans;
            // Null or empty text hides the view, and no spans are read.
            if (TextUtils.isEmpty(text)) {
                this.textView.setVisibility(View.GONE);
                return;
            }
            this.textView.setVisibility(View.VISIBLE);
            List<HashTag> spans = this.presenter.getSpans();
            if (CommonUtils.isEmpty(spans)) {
                // Plain text is set directly, without touching the movement method.
                this.textView.setText(text);
                return;
            }
            buildHashTagSpans = AtTextBinderHelper.buildHashTagSpans(this.textView.getContext(), new HashTagTextModel(text, spans), this.textView.getResources().getColor(R.color.tc_robot_high_line_message), new HashTagClickHandler());
            // The link movement method is what lets taps reach the span click handlers.
            this.textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
            // setMovementMethod turns clickable and long-clickable on, so these two calls must
            // come after it to stop the TextView itself from taking those clicks.
            this.textView.setClickable(false);
            this.textView.setLongClickable(false);
            this.textView.setText(buildHashTagSpans);
        }

        /**
         * 高亮文字点击动作处理
         */
        class HashTagClickHandler implements AtTextBinderHelper.HashTagClickListener {
            HashTagClickHandler() {
            }

            @Override
            public void onHashTagClick(HashTag hashTag) {
                // Hash tags of any other kind are ignored.
                if (hashTag instanceof UserHashTag) {
                    ProfileActivity.start(RobotTextPropertyListener.this.textView.getContext(), ((UserHashTag) hashTag).user);
                } else if (hashTag instanceof RobotFriendTagHashTag) {
                    // No message id is passed, so the dialog opens with null, unlike the
                    // action-tag path, which passes the message id.
                    new FriendTagsDialog(RobotTextPropertyListener.this.textView.getContext(), null).show();
                }
            }
        }
    }

}
