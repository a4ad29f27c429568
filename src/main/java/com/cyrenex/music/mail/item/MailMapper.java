/*
 * Maps mail Post rows to item_mail views. Each row gets a new PostPresenter for its own Post, and
 * every MailBinder also receives the PostsPresenter given to the constructor, so each row can
 * reach that list-level presenter.
 */
package com.cyrenex.music.mail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

public class MailMapper extends ItemAdapter<Post> {
    private PostsPresenter presenter;

    public MailMapper(PostsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LifecycleBinder createBinder(int type, View v, @Nullable ObservableItemList<Post> parentPresenter, DataUpdatable<Post> dataPresenter) {
        return new MailBinder(presenter, (PostPresenter) dataPresenter, v);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> parentPresenter) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated view takes its layout params from viewGroup but
        // is left for the caller to attach.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mail, viewGroup, false);
    }
}
