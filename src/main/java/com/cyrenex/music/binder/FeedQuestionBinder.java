/*
 * Builds a question feed row from two child binders that share one QuestionPresenter.
 * QuestionBinder receives the whole row view, and PostCreatedTimeBinder writes into the bound time
 * TextView.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.QuestionPresenter;

public class FeedQuestionBinder extends CompositeBinder {
  @BindView(R.id.time)
  TextView mTime;

  public FeedQuestionBinder(QuestionPresenter statePresenter, View view) {
    // Binds mTime before it is passed to PostCreatedTimeBinder.
    ButterKnife.bind(this, view);

    add(new QuestionBinder(statePresenter, view));
    add(new PostCreatedTimeBinder(statePresenter, mTime, true));
  }
}
