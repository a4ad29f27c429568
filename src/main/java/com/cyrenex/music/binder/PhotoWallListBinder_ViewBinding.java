/*
 * Finds the required photo_list RecyclerView and empty_photo_list ImageView in the source view and
 * assigns them to PhotoWallListBinder's list and emptyAdd fields.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PhotoWallListBinder_ViewBinding implements Unbinder {
    @UiThread
    public PhotoWallListBinder_ViewBinding(PhotoWallListBinder target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'list'", RecyclerView.class);
        target.emptyAdd = Utils.findRequiredViewAsType(source, R.id.empty_photo_list, "field 'emptyAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
