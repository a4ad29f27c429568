/*
 * Binds one question-category item view. ButterKnife fills the image and title fields, a click
 * binder routes taps by the presenter's current category, and a presenter binder keeps title and
 * thumbnail in step with presenter properties. Both children join this composite, so they bind and
 * unbind with it.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;
import com.cyrenex.music.question.CategoryQuestionActivity;
import com.cyrenex.music.record.binder.AudioMusicCategoryPostsActivity;

public class CategoryQuestionBinder extends CompositeBinder {
  @BindView(R.id.image) SimpleDraweeView image;
  @BindView(R.id.title) TextView title;

  public CategoryQuestionBinder(View view, final QuestionCategoryPresenter presenter) {
    // Binding comes first so image and title are set before the presenter binder's listeners can
    // write to them.
    ButterKnife.bind(this, view);
    add(new ClickBinder(view, new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The category is read at tap time, not at construction; a null category makes the tap do
        // nothing.
        QuestionCategory category = presenter.getQuestionCategory();
        if (null == category) {
          return;
        }

        // Types 1 and 2 share one screen and type 3 opens another; any other type does nothing.
        switch (category.type) {
          case 1:
          case 2:
            CategoryQuestionActivity.launch(view.getContext(), category);
            break;
          case 3:
            AudioMusicCategoryPostsActivity.start(view.getContext(), category);
            break;
        }
      }
    }));

    add(new QuestionCategoryPresenterBinder(this, presenter));
  }
}
