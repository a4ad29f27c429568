/*
 * Turns an EmptyPicture slot into an add-photo tile. Tapping the tile's image opens a
 * picture-source menu. One choice launches the Matisse picker and uploads every picked image
 * through the PhotosWithAddPresenter. The other opens MineHistoryPostPicsActivity. Both are capped
 * by the presenter's current max select count. The tile carries no data, so its presenter ignores
 * updates.
 */
package com.cyrenex.music.mapper;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.EmptyPicture;
import com.cyrenex.music.profile.binder.MineHistoryPostPicsActivity;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;


import java.util.List;

public class EmptyPictureMapper extends ItemAdapter<EmptyPicture> {
    /**
     * Supplies the selection cap and receives uploads; read inside the nested listeners through
     * EmptyPictureMapper.this.
     */
    PhotosWithAddPresenter photosPresenter;
    /**
     * Host used to start both the picker and the history activity.
     */
    private Activity activity;

    public EmptyPictureMapper(PhotosWithAddPresenter photosWithAddPresenter, Activity activity) {
        this.photosPresenter = photosWithAddPresenter;
        this.activity = activity;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<EmptyPicture> observableItemList, DataUpdatable<EmptyPicture> dataUpdatable) {
        CompositeBinder compositeBinder = new CompositeBinder();
        // Only the image view inside the cell reacts to taps, not the whole cell.
        compositeBinder.add(new ClickBinder(view.findViewById(R.id.image), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtTextBinderHelper.createPictureSourceMenuDialog(view.getContext(), new PopMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int i, DialogInterface dialogInterface) {
                        // Menu index 1 opens the gallery picker and index 2 the history pictures;
                        // any other index does nothing but close the menu.
                        if (i != 1) {
                            if (i == 2) {
                                // The cap is read when the menu item is chosen, not when the
                                // binder is built.
                                MineHistoryPostPicsActivity.start(EmptyPictureMapper.this.activity, EmptyPictureMapper.this.photosPresenter.getCurrentMaxSelectCount());
                            }
                        } else {
                            Matisse.defaultFrom(EmptyPictureMapper.this.activity, new IUIKitCallBack() {
                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                }

                                @Override
                                public void onSuccess(Object obj) {
                                    // Only a non-empty List is handled; any other result, or an
                                    // empty list, uploads nothing. Each element is treated as a
                                    // Uri, turned into a file path by ImageUtil and uploaded on
                                    // its own, so three picks give three uploadPicture calls, each
                                    // with false.
                                    if ((obj instanceof List) && !CommonUtils.isEmpty((List) obj)) {
                                        for (Uri path : (List<Uri>) obj) {
                                            EmptyPictureMapper.this.photosPresenter.uploadPicture(ImageUtil.getPath(path), false);
                                        }
                                    }
                                }
                            }, EmptyPictureMapper.this.photosPresenter.getCurrentMaxSelectCount());
                        }
                        // Runs after either branch, so the menu closes for every choice, including
                        // unknown indexes.
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }));
        return compositeBinder;
    }

    @Override
    public DataUpdatable<EmptyPicture> createPresenter(@Nullable ObservableItemList<EmptyPicture> observableItemList) {
        // No-op presenter: the tile shows no item data, so updates are ignored.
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
