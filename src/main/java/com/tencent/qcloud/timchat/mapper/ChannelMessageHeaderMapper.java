/*
 * Renders a data-less header row at the top of a list as a channel entry point. It inflates a
 * fixed header layout and pairs it with an EmptyHeaderPresenter. It then combines two behaviours
 * in a CompositeBinder: a tap anywhere on the row starts ChannelsActivity, and the presenter's
 * "hasNew" flag shows or hides a notify marker.
 */
package com.tencent.qcloud.timchat.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.ChannelsActivity;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;

public class ChannelMessageHeaderMapper extends ItemAdapter<EmptyHeader> {
    @Override
    public View createView(int layoutId, ViewGroup parent) {
        // The layoutId argument is ignored, so this adapter always inflates the channel header
        // layout whatever id it is asked for.
        return CommonUtils.inflate(parent, R.layout.item_header_channel, parent, false);
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(@Nullable ObservableItemList<EmptyHeader> dataList) {
        return new EmptyHeaderPresenter();
    }

    @Override
    public Bindable createBinder(int itemId, View view, @Nullable ObservableItemList<EmptyHeader> dataList, DataUpdatable<EmptyHeader> presenter) {
        CompositeBinder binder = new CompositeBinder();
        // The click binder is attached to the whole row view, not to a child, so any tap on the
        // header opens the channel list.
        binder.add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(ChannelsActivity.class).start(v.getContext());
            }
        }));
        // The cast only holds if the presenter came from this adapter's createPresenter; any other
        // DataUpdatable would throw ClassCastException here.
        binder.add(new PresenterBinder<EmptyHeaderPresenter>((EmptyHeaderPresenter) presenter){
            {
                // The listener is registered under the property name "hasNew" and runs on changes
                // the presenter reports under that name.
                add("hasNew", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // GONE, not INVISIBLE, removes the marker from layout entirely when there
                        // is nothing new.
                        view.findViewById(R.id.notify).setVisibility(presenter.getHasNew() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
        return binder;
    }
}
