/*
 * Creates selectable cells for the group subscription grid. Each cell gets its own new
 * PostPresenter, plus the one screen-wide subscribe presenter held here. Sharing that presenter
 * lets every cell add to or remove from the same selection set.
 */
package com.cyrenex.music.mail.items;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailGroupSubscribeBinder;
import com.cyrenex.music.mail.presenter.MailGroupsSubscribePresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class MailGroupSubscribeItem extends ItemAdapter<Post> {
    /**
     * Screen-wide presenter shared by all cells; it is distinct from the per-row presenter the
     * adapter passes in.
     */
    MailGroupsSubscribePresenter presenter;

    public MailGroupSubscribeItem(MailGroupsSubscribePresenter subscribePresenter) {
        this.presenter = subscribePresenter;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_mail_group_subscribe, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, ObservableItemList<Post> items, DataUpdatable<Post> presenter) {
        // The parameter named presenter hides the field, so this.presenter is the screen presenter
        // while the bare name is the row's own.
        return new MailGroupSubscribeBinder(this.presenter, (PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(ObservableItemList<Post> items) {
        // A fresh per-row presenter; the cast in createBinder relies on this type.
        return new PostPresenter();
    }
}
