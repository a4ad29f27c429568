/*
 * Binds a category screen header. Five views are looked up, the create button's click is routed by
 * presenter type, and a HeaderPresenterBinder keeps title, desc, icon, image and the create label
 * in step with the presenter. The click routing here and HeaderTypeListener's label branch on the
 * same type values.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.post.QuestionEditActivity;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;
import com.cyrenex.music.record.AudioMusicRecordActivity;

public class CategoryQuestionHeaderBinder extends CompositeBinder {
  @BindView(R.id.image) SimpleDraweeView image;
  @BindView(R.id.icon) SimpleDraweeView icon;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.desc) TextView desc;
  @BindView(R.id.create) TextView create;

  public CategoryQuestionHeaderBinder(View view, final QuestionCategoryPresenter presenter) {
    ButterKnife.bind(this, view);

    add(new ClickBinder(create, new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Type is read at click time: types 1 and 2 open QuestionEditActivity with the current
        // category, 3 opens AudioMusicRecordActivity, and other values do nothing.
        switch (presenter.getType()) {
          case 1:
          case 2:
            QuestionEditActivity.start(create.getContext(), presenter.getQuestionCategory());
            break;
          case 3:
            new IntentBuilder(AudioMusicRecordActivity.class).start(create.getContext());
            break;
        }
      }
    }));

    add(new HeaderPresenterBinder(this, presenter));
  }

}
