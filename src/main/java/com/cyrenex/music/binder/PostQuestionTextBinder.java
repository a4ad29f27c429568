/*
 * Shows a post's text in a TextView with a small question icon drawn at its start, and hides the
 * view when the text is empty. The icon is the voice-question one when questionCategory is 2. The
 * view is refreshed on each "text" change of the PostPresenter.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.widget.CenteredImageSpan;

public class PostQuestionTextBinder extends CompositeBinder {
    public PostQuestionTextBinder(final PostPresenter presenter, final TextView textView, int maxLine) {
        // A maxLine of 0 leaves the TextView's own line limit untouched.
        if (maxLine != 0) {
            textView.setMaxLines(maxLine);
        }
        presenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (TextUtils.isEmpty(presenter.getText())) {
                    textView.setVisibility(View.GONE);
                } else {
                    // The text gets two leading spaces: the image span covers the first, and the
                    // second stays as a gap before the text.
                    SpannableString spannableString = new SpannableString(CommonUtils.newBuilder("  ").append(presenter.getText()).toString());
                    Drawable drawable;
                    // category 2 is a voice question
                    if (presenter.getPost().questionCategory == 2) {
                        drawable = textView.getResources().getDrawable(R.drawable.ic_audio_question_small);
                    } else {
                        drawable = textView.getResources().getDrawable(R.drawable.ic_question_small);
                    }
                    // Bounds taken from the minimum size give the drawable a size to draw at
                    // inside the span.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The span covers only index 0, the first space.
                    spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);

                    textView.setVisibility(View.VISIBLE);
                    textView.setText(spannableString);
                }
            }
        });
    }
}
