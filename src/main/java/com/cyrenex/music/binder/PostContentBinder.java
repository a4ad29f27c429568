/*
 * Shows a post presenter's text in a TextView on each "text" change, making the view visible even
 * when the text is empty. A lines value of 0 keeps the view's existing maximum line count.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.PostPresenter;

/**
 * 话题内容的处理
 */

public class PostContentBinder extends PresenterBinder<PostPresenter> {
    public PostContentBinder(PostPresenter presenter, final TextView postContentView, int lines) {
        super(presenter);
        if (lines != 0) {
            postContentView.setMaxLines(lines);
        }

        add("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                postContentView.setVisibility(View.VISIBLE);
                postContentView.setText(presenter.getText());
            }
        });
    }
}
