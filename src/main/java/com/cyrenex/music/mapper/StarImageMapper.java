/*
 * Supplies selectable picture items for the star picture list with the item_star_picture_choose
 * layout. The mapper holds no fields. createBinder casts the observableItemList argument to
 * StarPicturesPresenter and the per-item presenter to PicturePresenter, then passes both to the
 * binder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.StarImageBinder;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.post.presenter.StarPicturesPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;

import app.util.CommonUtils;

public class StarImageMapper extends ItemAdapter<Picture> {
    @Override
    public Bindable createBinder(int position, View view, ObservableItemList<Picture> observableItemList, DataUpdatable<Picture> dataUpdatable) {
        // Both casts must match, or ClassCastException is thrown. A null list reaches the binder
        // as null.
        return new StarImageBinder(view,  (StarPicturesPresenter) observableItemList, (PicturePresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<Picture> createPresenter(ObservableItemList<Picture> observableItemList) {
        return new PicturePresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_star_picture_choose, parent, false);
    }
}
