/*
 * Shows one list of questions for a category read from the fragment arguments. prepareBinder wires
 * a QuestionsPresenter to a DiscoverQuestionsBinder, and updatePresenters asks that presenter to
 * load.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.post.binder.DiscoverQuestionsBinder;
import com.cyrenex.music.post.presenter.QuestionsPresenter;

public class DiscoverQuestionsFragment extends BindingFragment {

  QuestionsPresenter questionsPresenter;

  @Override
  protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
    // This needs an arguments bundle to be set. A bundle without the "questionCategory" key falls
    // back to 1; QuestionInboxFragment passes 1 or 2.
    int category = getArguments().getInt("questionCategory", 1);
    questionsPresenter = new QuestionsPresenter(category);
    // The boolean is true only for category 2, the value QuestionInboxFragment gives its second
    // page.
    compositeBinder.add(new DiscoverQuestionsBinder(questionsPresenter, rootView, category == 2));
  }

  @Override
  protected void updatePresenters() {
    questionsPresenter.load();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_questions_collection;
  }
}
