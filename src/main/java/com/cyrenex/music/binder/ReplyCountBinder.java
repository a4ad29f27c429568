/*
 * Shows a post's reply count in a text view each time the replyCount property changes.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;

public class ReplyCountBinder extends PresenterBinder<PostPresenter> {
    public ReplyCountBinder(PostPresenter presenter, TextView textView) {
        super(presenter);
        add("replyCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A count of 0 or less hides the view as INVISIBLE, which keeps its layout space;
                // e.g. 3 is shown through count_reply with 3.
                if (presenter.getReplyCount() > 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(textView.getResources().getString(R.string.count_reply, presenter.getReplyCount()));
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
