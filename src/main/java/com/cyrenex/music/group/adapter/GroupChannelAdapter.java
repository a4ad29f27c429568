/*
 * Row adapter for a list of GroupChannel items: each row inflates item_group_channel and gets its
 * own GroupChannelPresenter, and a GroupChannelBinder ties that presenter to the row view.
 */
package com.cyrenex.music.group.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.group.binder.GroupChannelBinder;
import com.cyrenex.music.group.presenter.GroupChannelPresenter;
import com.cyrenex.music.model.GroupChannel;

import app.util.CommonUtils;

public class GroupChannelAdapter extends ItemAdapter<GroupChannel> {
    @Override // com.cyrenex.common.adapter.ItemAdapter
    public Bindable createBinder(int i, View view, ObservableItemList<GroupChannel> observableItemList, DataUpdatable<GroupChannel> dataUpdatable) {
        // The cast holds because createPresenter below always returns a GroupChannelPresenter; a
        // different presenter type there would fail here.
        return new GroupChannelBinder(view, (GroupChannelPresenter) dataUpdatable);
    }

    @Override // com.cyrenex.common.adapter.ItemAdapter
    public DataUpdatable<GroupChannel> createPresenter(ObservableItemList<GroupChannel> observableItemList) {
        return new GroupChannelPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        // The view-type argument is ignored, so every row uses the same layout.
        return CommonUtils.inflate(viewGroup, R.layout.item_group_channel, viewGroup, false);
    }
}
