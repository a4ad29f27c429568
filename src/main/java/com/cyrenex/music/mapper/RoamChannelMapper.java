/*
 * Builds channel rows for GroupModel data. It inflates the layout held in layoutId and binds it to
 * a per-row RoamGroupPresenter through a RoamGroupBinder.
 */
package com.cyrenex.music.mapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.presenter.RoamGroupPresenter;
import com.cyrenex.music.roam.binder.RoamGroupBinder;

public class RoamChannelMapper extends ItemAdapter<GroupModel> {
    /**
     * Read on each createView call; nothing in this class changes it.
     */
    private int layoutId = R.layout.item_roam_channel;

    @Override
    public View createView(int viewType, ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot set to false. The parent supplies
        // the layout params, but the view is left for the list to attach.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<GroupModel> itemList, DataUpdatable<GroupModel> presenter) {
        return new RoamGroupBinder(view, (RoamGroupPresenter) presenter);
    }

    @Override
    public DataUpdatable<GroupModel> createPresenter(@Nullable ObservableItemList<GroupModel> itemList) {
        return new RoamGroupPresenter();
    }
}
