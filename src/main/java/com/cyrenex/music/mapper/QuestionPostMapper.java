/*
 * Builds question post rows with a binder config chosen by the caller. Each QuestionPostBinder
 * receives the mapper's own presenter when one is held, and the per-row presenter otherwise. The
 * flag passed to the binder is fixed to true.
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
import com.cyrenex.music.binder.QuestionPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class QuestionPostMapper extends ItemAdapter<Post> {
    /**
     * Public and final: chosen once at construction and read by every binder this mapper creates.
     */
    public final PostBinderConfig binderConfig;
    private PostPresenter presenter = null;

    public QuestionPostMapper(PostBinderConfig binderConfig) {

        this.binderConfig = binderConfig;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_post, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        return new QuestionPostBinder(this.presenter != null ? this.presenter : (PostPresenter) presenter, view, binderConfig, true, 2, 8);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        // When a presenter is held, the row gets an updater that ignores the incoming data and
        // pushes the held presenter's post to the given position. It does nothing while that post
        // is null.
        if (presenter != null) {
            return new DataUpdatable<Post>() {
                @Override
                public void updateData(int position, Post data) {
                    if (QuestionPostMapper.this.presenter.getPost() != null) {
                        QuestionPostMapper.this.presenter.updateData(position, QuestionPostMapper.this.presenter.getPost());
                    }
                }
            };
        }
        // Otherwise each row gets its own PostPresenter, which createBinder casts back.
        return new PostPresenter();
    }
}
