/*
 * Builds rows for choosing a region. Each row gets its own RegionPresenter, and its binder also
 * receives the list cast to RegionsPresenter, so one row can work with the whole region list.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.RegionChooseBinder;
import com.cyrenex.music.model.Region;
import com.cyrenex.music.presenter.RegionPresenter;
import com.cyrenex.music.presenter.RegionsPresenter;

public class RegionChooseMapper extends ItemAdapter<Region> {
    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_region_choose, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, ObservableItemList<Region> list,
                                 DataUpdatable<Region> presenter) {
        // Two casts: the list must be a RegionsPresenter and the presenter the RegionPresenter
        // from createPresenter. Any other type throws ClassCastException, while a null list
        // reaches the binder as null.
        return new RegionChooseBinder(view, (RegionPresenter) presenter, (RegionsPresenter) list);
    }

    @Override
    public DataUpdatable<Region> createPresenter(ObservableItemList<Region> list) {
        return new RegionPresenter();
    }

}
