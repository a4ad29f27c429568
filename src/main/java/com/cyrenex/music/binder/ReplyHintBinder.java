/*
 * Fills a hint TextView above a post reply each time the "text" property fires. It combines the
 * current text with a "reply to" prefix, but only when the reply target is someone other than the
 * current user. An empty text shows only that prefix, or hides the view. A non-empty text is shown
 * after the prefix, with the user's name styled as a tappable tag.
 */
package com.cyrenex.music.binder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.HashTagTextModel;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.UserHashTag;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.widget.LinkTouchMovementMethod;

public class ReplyHintBinder extends CompositeBinder {
    public ReplyHintBinder(final PostPresenter presenter, final TextView hintView) {
        presenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String text = presenter.getText();
                User replyUser = presenter.getReplyToUser();

                if (TextUtils.isEmpty(text)) {
                    // The prefix is shown only when a reply target exists and does not equal the
                    // current user. In every other case with empty text the view is hidden.
                    if (replyUser != null && !replyUser.equals(presenter.userPresenter.getUser())) {
                        String hint = hintView.getResources().getString(R.string.hint_reply_to_user, replyUser.name);
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(hint);
                    } else {
                        hintView.setVisibility(View.GONE);
                    }
                } else {
                    hintView.setVisibility(View.VISIBLE);
                    if (replyUser != null && !replyUser.equals(presenter.userPresenter.getUser())) {
                        HashTagTextModel hashTagTextModel = new HashTagTextModel();
                        String hint = hintView.getResources().getString(R.string.hint_reply_to_user, replyUser.name);
                        // The tag range assumes the name starts at offset 3 of the formatted hint.
                        // For example, the name "Ann" gets the range 3 to 6. If hint_reply_to_user
                        // changes the text before the name, these offsets must change with it.
                        hashTagTextModel.hashTags.add(new UserHashTag(presenter.getReplyToUser(), 3, 3 + presenter.getReplyToUser().name.length()));
                        // The hint comes first, so the tag offsets stay valid no matter what the
                        // reply text is.
                        hashTagTextModel.text = hint + text;

                        SpannableString styledString = AtTextBinderHelper.buildHashTagSpans(hintView.getContext(), hashTagTextModel, hintView.getResources().getColor(R.color.white_40), null);
                        // LinkTouchMovementMethod lets taps reach the tag span. Plain clicks and
                        // long clicks on the view itself are turned off.
                        hintView.setMovementMethod(LinkTouchMovementMethod.getInstance());
                        hintView.setClickable(false);
                        hintView.setLongClickable(false);
                        hintView.setText(styledString);
                    } else {
                        // Without a separate reply target the raw text is shown, and no movement
                        // method is set here.
                        hintView.setText(text);
                    }
                }
            }
        });
    }
}
