/*
 * Shows the questions-collection page. prepareBinder creates a QuestionsCollectionPresenter and
 * gives it, together with the root view, to a QuestionsCollectionBinder added to the composite
 * binder. updatePresenters later asks that same presenter to load.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.post.binder.QuestionsCollectionBinder;
import com.cyrenex.music.post.presenter.QuestionsCollectionPresenter;

public class CollectionsFragment extends BindingFragment {

  QuestionsCollectionPresenter collectionsPresenter;

  @Override
  protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
    // The field stays null until this line runs, so updatePresenters must not be reached before
    // prepareBinder.
    collectionsPresenter = new QuestionsCollectionPresenter();
    compositeBinder.add(new QuestionsCollectionBinder(collectionsPresenter, rootView));
  }

  @Override
  protected void updatePresenters() {
    collectionsPresenter.load();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_questions_collection;
  }
}
