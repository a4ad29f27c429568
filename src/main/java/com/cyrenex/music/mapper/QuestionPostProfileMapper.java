/*
 * Turns Post items into question rows on a profile. The PostsPresenter given at construction is
 * stored once and passed to every binder, while each row still gets its own new PostPresenter from
 * createPresenter; createView inflates the question-profile layout without attaching it.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.QuestionPostProfileBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import app.util.CommonUtils;

public class QuestionPostProfileMapper extends ItemAdapter<Post> {
    /**
     * All binders this mapper creates share this presenter. Nothing replaces it after the
     * constructor, so a null passed in reaches every binder as null.
     */
    PostsPresenter postsPresenter;

    public QuestionPostProfileMapper(PostsPresenter presenter) {
        postsPresenter = presenter;
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_post_profile, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view,
                                    @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {

        return new QuestionPostProfileBinder(postsPresenter, (PostPresenter) presenter, view);
    }
}
