/*
 * Shows the received-questions page. prepareBinder pairs a new QuestionsReceivedPresenter with a
 * QuestionsReceivedBinder on the root view, and updatePresenters asks that presenter to load.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.post.binder.QuestionsReceivedBinder;
import com.cyrenex.music.post.presenter.QuestionsReceivedPresenter;

public class QuestionsMailBoxFragment extends BindingFragment {

  QuestionsReceivedPresenter receivedPresenter;

  @Override
  protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
    // The field is null until this line runs, so updatePresenters depends on prepareBinder having
    // been called first.
    receivedPresenter = new QuestionsReceivedPresenter();
    compositeBinder.add(new QuestionsReceivedBinder(receivedPresenter, rootView));
  }

  @Override
  protected void updatePresenters() {
    receivedPresenter.load();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_mail_received;
  }
}
