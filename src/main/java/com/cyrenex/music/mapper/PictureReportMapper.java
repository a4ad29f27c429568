/*
 * Supplies picture items for a report screen with the item_pic_report layout. createPresenter
 * makes one PicturePresenter per item. createBinder gives that presenter to a PictureBinder along
 * with the ReportPresenter from the constructor, so every item shares one ReportPresenter.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.report.binder.PictureBinder;
import com.cyrenex.music.report.presenter.PicturePresenter;
import com.cyrenex.music.report.presenter.ReportPresenter;

import app.util.CommonUtils;

public class PictureReportMapper extends ItemAdapter<Picture> {
    /**
     * Private and assigned only in the constructor, so every binder gets the same instance.
     */
    private ReportPresenter reportPresenter;

    public PictureReportMapper(ReportPresenter reportPresenter) {
        this.reportPresenter = reportPresenter;
    }

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Picture> observableItemList, DataUpdatable<Picture> presenter) {
        // Only the per-item presenter differs between binders; the cast needs a PicturePresenter.
        return new PictureBinder(view, reportPresenter, (PicturePresenter) presenter);
    }

    @Override public DataUpdatable<Picture> createPresenter(@Nullable ObservableItemList<Picture> observableItemList) {
        return new PicturePresenter();
    }

    @Override public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_pic_report, parent, false);
    }
}
