/*
 * Supplies editable photo wall tiles with the item_photo_wall_upload layout. Each tile gets its
 * own PicturePresenter. createBinder passes that presenter together with the
 * PhotosWithAddPresenter from the constructor, which every tile made by one mapper shares.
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
import com.cyrenex.music.profile.binder.PhotoWallEditBinder;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;

import app.util.CommonUtils;

public class PhotoWallEditMapper extends ItemAdapter<Picture> {
    /**
     * Package-private and set in the constructor; every binder receives this same instance.
     */
    PhotosWithAddPresenter photosWithAddPresenter;

    public PhotoWallEditMapper(PhotosWithAddPresenter photosWithAddPresenter) {
        this.photosWithAddPresenter = photosWithAddPresenter;
    }

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Picture> observableItemList, DataUpdatable<Picture> dataUpdatable) {
        // This binder takes the view first. The cast expects the PicturePresenter returned by
        // createPresenter.
        return new PhotoWallEditBinder(view, photosWithAddPresenter, (PicturePresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<Picture> createPresenter(@Nullable ObservableItemList<Picture> observableItemList) {
        return new PicturePresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_photo_wall_upload, parent, false);
    }
}
