/*
 * Binds a discover-list question card with optional picture and text summaries plus a reply-count
 * line. Listeners on the QuestionPresenter show or hide the image on pictureSummary, the text on
 * textSummary, and the count line or new-question marker on answerCount. A PostQuestionTextBinder
 * child fills the question text. A non-null User switches clicks to that user's answers page and
 * the count to the user's answer count; otherwise the question detail page and total count are
 * used.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.QuestionPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;
import com.cyrenex.music.question.QuestionUserAnswersActivity;

public class DiscoverQuestionBinder extends CompositeBinder {


    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.image)
    SimpleDraweeView image;

    @BindView(R.id.question)
    TextView question;


	@BindView(R.id.count_summary)
    TextView countSummary;
    @BindView(R.id.new_question)
    View newQuestion;

    public DiscoverQuestionBinder(final QuestionPresenter questionPresenter, View view, final User user) {
        // Views are bound first because the child binder and listeners below use them.
        ButterKnife.bind(this, view);
        add(new PostQuestionTextBinder(questionPresenter, question, 0));
        questionPresenter.addPropertyChangeListener("pictureSummary", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = questionPresenter.getPictureSummary();
                if (picture == null) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                    // The thumbnail is preferred; if it is null or empty the full url is used
                    // instead.
                    String imageUrl = TextUtils.isEmpty(picture.thumb) ? picture.url : picture.thumb;
                	// Fresco's pipeline builder is cast back from the abstract type to build the
                	// controller. Auto-play lets animated images run once loaded.
                	AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(imageUrl);
                    builder.setAutoPlayAnimations(true);
                    AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) builder)
                            .build();
                    image.setController(controller);
                }
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A given user routes the click to that user's answers for this question.
                if (user != null) {
                    QuestionUserAnswersActivity.launch(view.getContext(), questionPresenter.getPost(), user);
                } else {
                    QuestionDetailActivity.launch(view.getContext(), questionPresenter.getPost());
                }
            }
        }));

        questionPresenter.addPropertyChangeListener("answerCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                int answerCount = questionPresenter.getAnswerCount();
                // With a user, their answer count replaces the total before the branches below.
                if (user != null) {
                    answerCount = questionPresenter.getUserAnswerCount();
                }

                if (answerCount > 0) {
                    countSummary.setVisibility(View.VISIBLE);
                    newQuestion.setVisibility(View.GONE);
                    // A positive count is formatted into count_reply, e.g. 3 gives that string
                    // filled with 3.
                    countSummary.setText(countSummary.getResources().getString(R.string.count_reply, answerCount));
                } else {
                    // Zero replies on a question created today shows the new marker; an older
                    // unanswered question shows no_reply.
                    if (TimeFormatter.isToday(questionPresenter.getCreatedTimeMillis())) {
                        countSummary.setVisibility(View.GONE);
                        newQuestion.setVisibility(View.VISIBLE);
                    } else {
                        countSummary.setVisibility(View.VISIBLE);
                        newQuestion.setVisibility(View.GONE);
                        countSummary.setText(R.string.no_reply);
                    }
                }
            }
        });
        questionPresenter.addPropertyChangeListener("textSummary", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String text = questionPresenter.getTextSummary();
                // Null or empty text hides the content view rather than showing a blank line.
                if (TextUtils.isEmpty(text)) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                    content.setText(text);
                }
            }
        });
    }
}
