/*
 * Builds discover-question rows for posts, binding each inflated view to its own QuestionPresenter
 * and to a user fetched from an optional provider.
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
import com.cyrenex.music.binder.DiscoverQuestionBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.QuestionPresenter;

import app.util.CommonUtils;

public class DiscoverQuestionMapper extends ItemAdapter<Post> {
    /**
     * May be null; the binder then receives a null user instead of calling the provider.
     */
    private CurrentUserProvider currentUserProvider;

    public DiscoverQuestionMapper(CurrentUserProvider currentUserProvider) {
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_discover, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        // The provider is queried each time a binder is created, not once at construction, so a
        // binder built later sees whatever user the provider returns at that moment.
        return new DiscoverQuestionBinder((QuestionPresenter) presenter, view, currentUserProvider != null ? currentUserProvider.get() : null);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        return new QuestionPresenter();
    }

    /**
     * Callback that supplies the user handed to each new binder; get is called once per created
     * binder.
     */
    public interface CurrentUserProvider {
        User get();
    }
}
