/*
 * Supplies what one mail-group row needs for a Post: a new PostPresenter per row, a view inflated
 * from item_mail_group, and a MailGroupBinder that ties that presenter to that view.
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
import com.cyrenex.music.mail.binder.MailGroupBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class MailGroupMapper extends ItemAdapter<Post> {
    @Override
    public DataUpdatable<Post> createPresenter(ObservableItemList<Post> parentPresenter) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mail_group, viewGroup, false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View view, ObservableItemList<Post> parentPresenter, DataUpdatable<Post> dataPresenter) {
        // The cast holds only while dataPresenter is the PostPresenter made by createPresenter;
        // any other DataUpdatable would throw ClassCastException here.
        return new MailGroupBinder((PostPresenter) dataPresenter, view);
    }

}
