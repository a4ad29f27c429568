/*
 * Binds one row in the list of collected questions. A child binder fills the question text, and a
 * listener on "newReplyCount" switches between a new-replies badge and a total reply count.
 * Tapping marks replies read and opens the question detail, while long-pressing offers to cancel
 * the collection. A "collected" listener removes the post from the collections presenter once it
 * is no longer collected.
 */
package com.cyrenex.music.binder;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.MenuDialog;
import com.cyrenex.music.post.presenter.QuestionsCollectionPresenter;
import com.cyrenex.music.presenter.QuestionPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;

public class QuestionCollectionBinder extends CompositeBinder {
    @BindView(R.id.new_reply_count)
    TextView newReplyCount;
    @BindView(R.id.reply_count)
    TextView replyCount;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.gray_notify)
    ImageView grayNotify;

    public QuestionCollectionBinder(final QuestionsCollectionPresenter collectionsPresenter, final QuestionPresenter questionPresenter, final View view) {
        // Binds the four fields first, because the listeners below write to them when they fire.
        ButterKnife.bind(this, view);
        add(new PostQuestionTextBinder(questionPresenter, question, 0));

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionPresenter.markRepliesRead();
                QuestionDetailActivity.launch(v.getContext(), questionPresenter.getPost());
            }
        }));

        questionPresenter.addPropertyChangeListener("newReplyCount", new PropertyListener() {
            @Override
            public final void propertyChanged() {
                // The local variable shadows the field of the same name, so the views are reached
                // through QuestionCollectionBinder.this. For example, a count of 3 shows the badge
                // (new_reply_count formatted with 3) and the gray marker and hides the total. A
                // count of 0 hides both and shows the total instead.
                int newReplyCount = questionPresenter.getNewReplyCount();
                if (newReplyCount > 0) {
                    QuestionCollectionBinder.this.newReplyCount.setVisibility(View.VISIBLE);
                    QuestionCollectionBinder.this.newReplyCount.setText(QuestionCollectionBinder.this.newReplyCount.getResources().getString(R.string.new_reply_count, newReplyCount));
                    grayNotify.setVisibility(View.VISIBLE);
                    QuestionCollectionBinder.this.replyCount.setVisibility(View.GONE);
                } else {
                    QuestionCollectionBinder.this.newReplyCount.setVisibility(View.GONE);
                    grayNotify.setVisibility(View.GONE);
                    QuestionCollectionBinder.this.replyCount.setVisibility(View.VISIBLE);
                    int answerCount = questionPresenter.getAnswerCount();
                    // With 5 answers the total reads count_reply formatted with 5; with 0 it falls
                    // back to the fixed no_reply text.
                    if (answerCount > 0) {
                        QuestionCollectionBinder.this.replyCount.setText(QuestionCollectionBinder.this.replyCount.getResources().getString(R.string.count_reply, answerCount));
                    } else {
                        QuestionCollectionBinder.this.replyCount.setText(R.string.no_reply);
                    }
                }
            }
        });

        questionPresenter.addPropertyChangeListener("collected", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Only a change to not collected acts here; becoming collected leaves the list
                // alone.
                if (!questionPresenter.getCollected()) {
                    collectionsPresenter.remove(questionPresenter.getPost());
                }
            }
        });
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                // The long-press listener is set on bind and cleared on unbind, so after unbind
                // the view holds no listener pointing at this row's presenters.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MenuDialog menuDialog = new MenuDialog(v.getContext(), R.string.cancel_collect);
                        menuDialog.setOnMenuClickListener(new MenuDialog.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(int index, Dialog dialog) {
                                // Index 0 is the cancel_collect entry passed to the constructor;
                                // it only toggles the flag. The dialog is dismissed whatever index
                                // was chosen.
                                if (index == 0) {
                                    questionPresenter.toggleCollected();
                                }
                                dialog.dismiss();
                            }
                        });
                        menuDialog.show();
                        // Returning true consumes the long press, so Android does not also deliver
                        // a normal click.
                        return true;
                    }
                });
            }

            @Override
            public void unbind() {
                view.setOnLongClickListener(null);
            }
        });
    }
}
