/*
 * Shows a post's text in a TextView and hides the view when the text is null or empty, updating on
 * each "text" change. It also adds a LongClickCopyBinder on the root layout, so a long press
 * anywhere in that layout copies the same text.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.PostPresenter;

/**
 * 话题内容的处理
 */

public class PostTextBinder extends CompositeBinder {
    public PostTextBinder(PostPresenter presenter, final TextView textView, int lines, View rootLayout) {
        textView.setMaxLines(lines);
        presenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (TextUtils.isEmpty(presenter.getText())) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(presenter.getText());
                }
            }
        });
        add(new LongClickCopyBinder(this, rootLayout, presenter));
    }

}
