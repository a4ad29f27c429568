/*
 * Turns an EmptyPicture slot into a tile that asks the system gallery for an image when tapped
 * anywhere. Unlike the photo-upload tile it does no uploading itself: the pick result goes back to
 * the host activity, which has to handle it.
 */
package com.cyrenex.music.mapper;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.EmptyPicture;

import app.util.CommonUtils;

public class EmptyPicturePickMapper extends ItemAdapter<EmptyPicture> {
    private Activity activity;

    public EmptyPicturePickMapper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<EmptyPicture> observableItemList, DataUpdatable<EmptyPicture> dataUpdatable) {
        CompositeBinder compositeBinder = new CompositeBinder();
        // The whole cell view is the click target.
        compositeBinder.add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on external images with request code 0; the chosen image arrives in
                // the host activity's onActivityResult under that request code.
                EmptyPicturePickMapper.this.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
            }
        }));
        return compositeBinder;
    }

    @Override
    public DataUpdatable<EmptyPicture> createPresenter(@Nullable ObservableItemList<EmptyPicture> observableItemList) {
        // No-op presenter, since the tile has no per-item data to show.
        return new DataUpdatable<EmptyPicture>() {
            @Override
            public void updateData(int i, EmptyPicture emptyPicture) {
            }
        };
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_empty_pic, viewGroup, false);
    }
}
