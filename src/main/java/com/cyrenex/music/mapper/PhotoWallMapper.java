/*
 * Supplies photo wall tiles with the item_photo_wall layout. Each tile's new PicturePresenter is
 * paired with the UserPresenter given at construction. The user presenter is shared by all tiles,
 * while picture state lives in each tile's own presenter.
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
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.binder.PhotoWallBinder;
import com.cyrenex.music.report.presenter.PicturePresenter;

import app.util.CommonUtils;

public class PhotoWallMapper extends ItemAdapter<Picture> {
    /**
     * Set in the constructor and handed to every tile binder.
     */
    UserPresenter userPresenter;

    public PhotoWallMapper(UserPresenter userPresenter) {
        this.userPresenter = userPresenter;
    }

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Picture> observableItemList, DataUpdatable<Picture> dataUpdatable) {
        // Throws ClassCastException if the item presenter is not the PicturePresenter from
        // createPresenter.
        return new PhotoWallBinder(view, userPresenter, (PicturePresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<Picture> createPresenter(@Nullable ObservableItemList<Picture> observableItemList) {
        return new PicturePresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_photo_wall, parent, false);
    }
}
