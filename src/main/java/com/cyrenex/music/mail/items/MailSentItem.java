/*
 * Creates rows for sent mails. Each row gets its own layout inflated from the sent-mail row
 * resource, a new PostPresenter, and a MailSentBinder connecting the two.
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
import com.cyrenex.music.mail.binder.MailSentBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class MailSentItem extends ItemAdapter<Post> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_mail_sent, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> items, DataUpdatable<Post> presenter) {
        // The cast is valid because createPresenter below always returns a PostPresenter.
        return new MailSentBinder((PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> items) {
        // A fresh presenter per row, so no post state is shared between sent-mail rows.
        return new PostPresenter();
    }
}
