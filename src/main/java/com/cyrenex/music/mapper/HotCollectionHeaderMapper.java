/*
 * Supplies the header row of the hot-collection list. The row carries no data of its own: its item
 * type is EmptyHeader and its presenter is an EmptyHeaderPresenter. Its binder is driven instead
 * by the HotCollectedFeedsPresenter passed at construction.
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
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.post.binder.HotCollectionHeaderBinder;
import com.cyrenex.music.post.presenter.HotCollectedFeedsPresenter;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;

public class HotCollectionHeaderMapper extends ItemAdapter<EmptyHeader> {
    /**
     * Handed to every header binder; it is stored without a null check.
     */
    private HotCollectedFeedsPresenter hotCollectedFeedsPresenter;

    public HotCollectionHeaderMapper(HotCollectedFeedsPresenter hotCollectedFeedsPresenter) {
        this.hotCollectedFeedsPresenter = hotCollectedFeedsPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_tab_header_discover, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, ObservableItemList<EmptyHeader> list, DataUpdatable<EmptyHeader> presenter) {
        // Both list and presenter are ignored; the header binder works only from the view and
        // hotCollectedFeedsPresenter.
        return new HotCollectionHeaderBinder(view, hotCollectedFeedsPresenter);
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(ObservableItemList<EmptyHeader> list) {
        // A placeholder per-row presenter that satisfies the adapter's contract; createBinder
        // never passes it to the binder.
        return new EmptyHeaderPresenter();
    }
}
