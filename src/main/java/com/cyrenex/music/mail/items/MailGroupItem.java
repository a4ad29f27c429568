/*
 * Creates mail group grid cells. It inflates the group cell layout, gives each cell a new
 * PostPresenter of its own, and wires the two with a MailGroupBinder. The adapter calls these
 * three methods.
 */
package com.cyrenex.music.mail.items;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.mail.binder.MailGroupBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class MailGroupItem extends ItemAdapter<Post> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_mail_group, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, ObservableItemList<Post> items, DataUpdatable<Post> presenter) {
        // The cast holds only for presenters made by createPresenter below.
        return new MailGroupBinder((PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(ObservableItemList<Post> items) {
        // One presenter per cell; no state is shared between cells.
        return new PostPresenter();
    }
}
