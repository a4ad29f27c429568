/*
 * Binds one picture slot to a MultiPicHolderPresenter. A listener on the presenter's "thumb"
 * property switches the slot between an empty placeholder and a square thumbnail. Two click
 * listeners handle the actions: a tap picks images or previews them, and delete clears them. The
 * picker's result goes back into the presenter through clearPics and then addPaths. The view
 * itself is redrawn only by the "thumb" listener. ButterKnife.bind has to run first because every
 * listener reads mPic and mDelete.
 */
package com.cyrenex.music.binder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.MultiPicHolderPresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;

import java.util.List;

public class MultiPicHolderBinder extends CompositeBinder {
    @BindView(R.id.pic)
    SimpleDraweeView mPic;
    @BindView(R.id.delete)
    View mDelete;

    public MultiPicHolderBinder(MultiPicHolderPresenter presenter, View itemView, int emptyWidth, int emptyHeight, int size) {
        super();
        ButterKnife.bind(this, itemView);
        // The listener rebuilds the slot from scratch on each call, so it can fire any number of
        // times. It edits mPic's existing layout params in place. The cast needs mPic's parent to
        // be a FrameLayout, or it throws ClassCastException.
        presenter.initializeAndAddPropertyChangeListener("thumb", new PropertyListener() {
            @Override
            public void propertyChanged() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mPic.getLayoutParams();
                String thumb = presenter.getThumb();
                // An empty or null thumb shows the ic_input_image placeholder, drops any
                // previously loaded image and hides the delete button. The slot is sized from
                // emptyWidth and emptyHeight, which are dp values converted to pixels.
                if (TextUtils.isEmpty(thumb)) {
                    mDelete.setVisibility(View.GONE);
                    mPic.setBackgroundResource(R.drawable.ic_input_image);
                    mPic.setImageBitmap(null);
                    params.width = CommonUtils.dpToPx(itemView.getContext(), emptyWidth);
                    params.height = CommonUtils.dpToPx(itemView.getContext(), emptyHeight);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                    int path = CommonUtils.dpToPx(itemView.getContext(), size);
                    String thumbUri = thumb.startsWith("/")
                        ? CommonUtils.concat("file://", thumb) : thumb;
                    mPic.setImageURI(thumbUri);
                    // The placeholder background is removed so it doesn't show behind the
                    // thumbnail. The slot becomes a square whose side is size converted from dp.
                    mPic.setBackground(null);

                    params.width = path;
                    params.height = path;
                }
                // Setting the params again is what makes the changed width and height take effect.
                mPic.setLayoutParams(params);
            }
        });
        add(new ClickBinder(mPic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumb decides what a tap does: with no thumb it opens the picker, with one
                // it opens an enlarged preview of the presenter's pictures.
                if (TextUtils.isEmpty(presenter.getThumb())) {
                    Matisse.defaultFrom((Activity)v.getContext(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // Pictures are cleared before the result is checked. Any success
                            // callback, even one with a non-list or empty result, therefore leaves
                            // the holder empty.
                            presenter.clearPics();
                            if (data instanceof List) {
                                List select = (List) data;
                                if (!CommonUtils.isEmpty(select)) {
                                    presenter.addPaths(select);
                                }
                            }
                        }

                        @Override
                        public void onError(
                            String module, int errCode, String errMsg) {
                        }
                    }, 15);
                } else {
                    List<Picture> pictures = presenter.getPictures();
                    if (!CommonUtils.isEmpty(pictures)) {
                        // The preview is built on the window's decor view. Both casts require
                        // mPic's context to be an Activity.
                        ViewGroup decorView = (ViewGroup)((Activity)mPic.getContext())
                            .getWindow()
                            .getDecorView();
                        PicturesEnlargeView picturesEnlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, pictures, 0);
                        picturesEnlargeView.enlarge(mPic);
                    }
                }
            }
        }));
        add(new ClickBinder(mDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete only clears the presenter's pictures. The slot goes back to the
                // placeholder through the "thumb" listener, not here.
                presenter.clearPics();
            }
        }));
    }

}
