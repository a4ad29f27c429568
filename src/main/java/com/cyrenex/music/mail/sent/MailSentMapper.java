/*
 * Maps sent-mail Post rows: a new PostPresenter per row, a view from item_mail_sent, and a
 * MailSentBinder that binds that presenter to the view; unlike MailMapper it keeps no shared
 * PostsPresenter.
 */
package com.cyrenex.music.mail.sent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailSentBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class MailSentMapper extends ItemAdapter<Post> {

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> parentPresenter) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mail_sent, viewGroup, false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View v, @Nullable ObservableItemList<Post> parentPresenter, DataUpdatable<Post> presenter) {
        // Casting the parameter named presenter to PostPresenter relies on it coming from
        // createPresenter; another DataUpdatable type would fail with ClassCastException.
        return new MailSentBinder((PostPresenter) presenter, v);
    }
}
