/*
 * Supplies the view, per-item presenter and binder for post items in the audio question profile
 * layout. Each item gets its own new PostPresenter from createPresenter. createBinder pairs that
 * per-item presenter with the one PostsPresenter handed to the constructor, so every binder from
 * one mapper shares the same list-level presenter.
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
import com.cyrenex.music.binder.AudioQuestionPostProfileBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import app.util.CommonUtils;

public class AudioQuestionPostProfileMapper extends ItemAdapter<Post> {
    /**
     * Set in the constructor and passed unchanged to each binder this mapper creates.
     */
    PostsPresenter postsPresenter;

    public AudioQuestionPostProfileMapper(PostsPresenter postsPresenter) {
        this.postsPresenter = postsPresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // The cast expects the PostPresenter that createPresenter returns; any other DataUpdatable
        // type throws ClassCastException.
        return new AudioQuestionPostProfileBinder(this.postsPresenter, (PostPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new PostPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_question_post_profile, parent, false);
    }
}
