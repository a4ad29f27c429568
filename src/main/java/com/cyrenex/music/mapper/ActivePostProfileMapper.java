/*
 * Builds profile-layout post rows whose binders all share one PostsPresenter, given at
 * construction, while each row gets its own PostPresenter. createView inflates the row,
 * createPresenter makes the row presenter, and createBinder hands both presenters and the view to
 * an ActivePostProfileBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ActivePostProfileBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

public class ActivePostProfileMapper extends ItemAdapter<Post> {

    /**
     * One instance is shared by every binder this mapper creates; it is stored as given, with no
     * null check.
     */
    PostsPresenter postsPresenter;
    public ActivePostProfileMapper(PostsPresenter postsPresenter){
        this.postsPresenter = postsPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_active_post_profile, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // The same postsPresenter goes to every row, so each row binder reaches one list-level
        // object. The row presenter cast expects the PostPresenter from createPresenter.
        return new ActivePostProfileBinder(postsPresenter, (PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter();
    }
}
