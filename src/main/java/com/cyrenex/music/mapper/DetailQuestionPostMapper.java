/*
 * Supplies the post item on a question detail screen. Item data goes to the PostPresenter held by
 * the DetailPresenter. createPresenter returns a forwarding DataUpdatable that calls updateData on
 * the mapper's postPresenter field. createBinder refreshes that field from the detail presenter
 * before it builds each binder, so later updates go to whichever shared presenter createBinder
 * read last.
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
import com.cyrenex.music.binder.DetailQuestionPostBinder;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class DetailQuestionPostMapper extends ItemAdapter<Post> {
    private DetailPresenter detailPresenter;
    private PostPresenter postPresenter;
    public final PostBinderConfig binderConfig;
    public DetailQuestionPostMapper(DetailPresenter detailPresenter, PostBinderConfig postBinderConfig) {
        this.detailPresenter = detailPresenter;
        // The reference is copied here and read again from detailPresenter in createBinder.
        // A null detailPresenter throws NullPointerException.
        this.postPresenter = detailPresenter.postPresenter;
        this.binderConfig = postBinderConfig;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // The shared presenter is preferred. The passed-in presenter is used only when the field
        // is null and it is a PostPresenter.
        this.postPresenter = this.detailPresenter.postPresenter;
        PostPresenter presenter = this.postPresenter;
        if (presenter == null && dataUpdatable instanceof PostPresenter) {
            presenter = (PostPresenter) dataUpdatable;
        }
        // presenter is still null here when the shared field is null and dataUpdatable is not a
        // PostPresenter; the binder receives that null as is.
        return new DetailQuestionPostBinder(this.detailPresenter, presenter, view, this.binderConfig);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new DataUpdatable<Post>() {
            @Override
            public void updateData(int position, Post post) {
            // Reads the field when it is called, so it follows the latest value set by the
            // constructor or by createBinder. A null field throws NullPointerException.
            postPresenter.updateData(position, post);
            }
        };
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_detail_post, parent, false);
    }
}
