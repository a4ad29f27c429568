/*
 * Builds singer rows without a dedicated binder class. createBinder registers a "name" listener on
 * the row's SingerPresenter that rewrites the name TextView, and adds a ClickBinder that posts a
 * SingerSelectedEvent on the default EventBus. Each row gets a fresh SingerPresenter from
 * createPresenter, which is the object both the listener and the click handler read.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.event.SingerSelectedEvent;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.presenter.SingerPresenter;

import org.greenrobot.eventbus.EventBus;

public class SingerMapper extends ItemAdapter<Singer> {
    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_singer, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Singer> list, DataUpdatable<Singer> presenter) {
        // The returned composite holds only the click binder; the name listener is registered
        // straight on the presenter and is not part of it.
        CompositeBinder binder = new CompositeBinder();
        // Final so that the anonymous listener and click handler can capture it; it must be the
        // SingerPresenter made by createPresenter.
        final SingerPresenter singerPresenter = (SingerPresenter) presenter;
        // Fires only for the exact property key "name"; the handler looks up R.id.name on each
        // change and sets the text from getName.
        singerPresenter.addPropertyChangeListener("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                ((TextView) view.findViewById(R.id.name)).setText(singerPresenter.getName());
            }
        });

        binder.add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a singer is set posts nothing, so subscribers never receive a
                // SingerSelectedEvent with a null singer.
                if (singerPresenter.getSinger() != null) {
                    EventBus.getDefault().post(new SingerSelectedEvent(singerPresenter.getSinger()));
                }
            }
        }));
        return binder;
    }

    @Override
    public DataUpdatable<Singer> createPresenter(@Nullable ObservableItemList<Singer> list) {
        return new SingerPresenter();
    }
}
