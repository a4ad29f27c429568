/*
 * Builds full-height pages for Anchor items: each page gets its own AnchorPresenter and an
 * FMAnchorBinder, and createView sizes the page from the RecyclerView given at construction.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.FMAnchorBinder;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.presenter.AnchorPresenter;

import app.util.CommonUtils;

public class FMAnchorMapper extends ItemAdapter<Anchor> {
    /**
     * Read only for its height, each time a page is inflated.
     */
    private RecyclerView recyclerView;

    public FMAnchorMapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Bindable createBinder(int i, View view, ObservableItemList<Anchor> observableItemList, DataUpdatable<Anchor> dataUpdatable) {
        // The cast relies on dataUpdatable being the AnchorPresenter made by createPresenter; any
        // other DataUpdatable throws ClassCastException.
        return new FMAnchorBinder((AnchorPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Anchor> createPresenter(ObservableItemList<Anchor> observableItemList) {
        return new AnchorPresenter(2);
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        View inflate = CommonUtils.inflate(viewGroup, R.layout.pager_fm_recommend, viewGroup, false);
        // each page fills the whole height of the list
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // getHeight is 0 until the list has been laid out, so a page created before layout gets
        // zero height.
        layoutParams.height = this.recyclerView.getHeight();
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }
}
