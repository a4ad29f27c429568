/*
 * Lists recommended audio posts for the QuestionCategory in its arguments, under the category's
 * title, and updatePresenters starts the presenter's load.
 */
package com.cyrenex.music.record;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.AudioMusicCategoryPostsBinder;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.profile.presenter.RecommendAudioPostsPresenter;

public class AudioMusicCategoryPostsFragment extends BindingFragment {

    @Override
    protected void updatePresenters() {
        // presenter is created in prepareBinder, so this load depends on that having run first.
        presenter.load();
    }

    private RecommendAudioPostsPresenter presenter;

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // category.title below dereferences this value, so the argument must be present.
        final QuestionCategory category = getArguments().getParcelable("questionCategory");
        presenter = new RecommendAudioPostsPresenter(category);
        compositeBinder.add(new AudioMusicCategoryPostsBinder(this, presenter, view, category.title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_music_category_posts;
    }
}
