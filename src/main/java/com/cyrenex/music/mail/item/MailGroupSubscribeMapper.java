/*
 * Builds subscribe rows for mail groups. Each Post row gets its own PostPresenter and a view
 * inflated from item_mail_group_subscribe. Every binder also receives the single
 * MailGroupsSubscribePresenter passed to the constructor, so all rows share that list-level
 * presenter.
 */
package com.cyrenex.music.mail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailGroupSubscribeBinder;
import com.cyrenex.music.mail.presenter.MailGroupsSubscribePresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class MailGroupSubscribeMapper extends ItemAdapter<Post> {

    /**
     * Shared by every binder this mapper creates and never null-checked, so whatever the
     * constructor receives reaches each MailGroupSubscribeBinder as is.
     */
    MailGroupsSubscribePresenter presenter;

    public MailGroupSubscribeMapper(MailGroupsSubscribePresenter mailGroupsSubscribePresenter) {
        presenter = mailGroupsSubscribePresenter;
    }

    @Override
    public DataUpdatable<Post> createPresenter(ObservableItemList<Post> parentPresenter) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mail_group_subscribe, viewGroup, false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View view, ObservableItemList<Post> parentPresenter, DataUpdatable<Post> dataPresenter) {
        return new MailGroupSubscribeBinder(presenter, (PostPresenter) dataPresenter, view);
    }

}
