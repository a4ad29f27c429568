package com.cyrenex.music.mail.sent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.mapper.BaseItemMapper;
import com.cyrenex.common.presenter.DataPresenter;
import com.cyrenex.common.presenter.ParentPresenter;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailSentBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

/**
 * Maps posts in the sent list to sent-mail rows. Unlike MailMapper, its binder takes only the row
 * presenter, not the list presenter.
 */
public class MailSentMapper extends BaseItemMapper<Post> {

    @Override
    public DataPresenter<Post> createPresenter(@Nullable ParentPresenter<Post> parentPresenter) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mail_sent, viewGroup, false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View v, @Nullable ParentPresenter<Post> parentPresenter, DataPresenter<Post> presenter) {
        return new MailSentBinder((PostPresenter) presenter, v);
    }
}
