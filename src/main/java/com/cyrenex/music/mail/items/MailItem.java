/*
 * Creates rows for the mail list. Each row gets a new PostPresenter of its own and a MailBinder.
 * The list-level presenter passed at construction is handed to every binder, so a tapped row can
 * ask the list to mark its mail read.
 */
package com.cyrenex.music.mail.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import app.util.CommonUtils;

public class MailItem extends ItemAdapter<Post> {

    /**
     * List-wide presenter, distinct from the per-row presenter parameter that createBinder
     * receives under the same name.
     */
    private PostsPresenter presenter;

    public MailItem(PostsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_mail, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> items, DataUpdatable<Post> presenter) {
        // this.presenter is the list presenter; the bare presenter is the row's, cast to the
        // PostPresenter made in createPresenter.
        return new MailBinder(this.presenter, (PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> items) {
        // Each row gets its own presenter, so rows hold no shared post state.
        return new PostPresenter();
    }
}
