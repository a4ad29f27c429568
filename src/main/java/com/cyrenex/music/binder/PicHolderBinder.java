/*
 * Binds a single-picture slot to a PicHolderPresenter. A listener on the presenter's "url"
 * property switches the slot between an empty placeholder and a square image. A tap picks one
 * picture or previews it, and delete writes null into slot 0. The picker's result is turned into a
 * file path and stored through updateData. Redrawing happens only in the "url" listener, which
 * needs the views bound first.
 */
package com.cyrenex.music.binder;

import android.app.Activity;
import android.net.Uri;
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
import com.cyrenex.music.presenter.PicHolderPresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;

import java.util.List;

public class PicHolderBinder extends CompositeBinder {
    @BindView(R.id.pic)
    SimpleDraweeView mPic;
    @BindView(R.id.delete)
    View mDelete;

    public PicHolderBinder(PicHolderPresenter presenter, View itemView, int emptyWidth, int emptyHeight, int size) {
        super();
        ButterKnife.bind(this, itemView);
        // The listener rebuilds the slot on every call. It edits mPic's FrameLayout params in
        // place, so mPic's parent must be a FrameLayout or the cast throws.
        presenter.initializeAndAddPropertyChangeListener("url", new PropertyListener() {
            @Override
            public void propertyChanged() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mPic.getLayoutParams();
                String url = presenter.getUrl();
                // An empty or null url shows the placeholder, drops any loaded image and hides
                // delete. The slot is sized from emptyWidth and emptyHeight in dp.
                if (TextUtils.isEmpty(url)) {
                    mDelete.setVisibility(View.GONE);
                    mPic.setBackgroundResource(R.drawable.ic_input_image);
                    mPic.setImageBitmap(null);
                    params.width = CommonUtils.dpToPx(itemView.getContext(), emptyWidth);
                    params.height = CommonUtils.dpToPx(itemView.getContext(), emptyHeight);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                    int path = CommonUtils.dpToPx(itemView.getContext(), size);
                    String thumbUri = url.startsWith("/")
                        ? CommonUtils.concat("file://", url) : url;
                    mPic.setImageURI(thumbUri);
                    mPic.setBackground(null);

                    params.width = path;
                    params.height = path;
                }
                mPic.setLayoutParams(params);
            }
        });
        add(new ClickBinder(mPic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the single-picture picker when there is no url. Otherwise it
                // previews the presenter's Picture if there is one.
                if (TextUtils.isEmpty(presenter.getUrl())) {
                    Matisse.singlePictureFrom((Activity)v.getContext(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            if (data instanceof List) {
                                List select = (List) data;
                                if (!CommonUtils.isEmpty(select)) {
                                    // Only the first selected item is used, and it must be a Uri
                                    // for the cast to succeed. Unlike the multi-picture slot,
                                    // nothing is cleared first, so an empty or non-list result
                                    // leaves the slot unchanged.
                                    presenter.updateData(0, ImageUtil.getPath((Uri) select.get(0)));
                                }
                            }
                        }

                        @Override
                        public void onError(
                            String module, int errCode, String errMsg) {
                        }
                    });
                } else {
                    Picture pic = presenter.getPicture();
                    if (pic != null) {
                        // The preview is built on the window's decor view. Both casts require
                        // mPic's context to be an Activity.
                        ViewGroup decorView = (ViewGroup)((Activity)mPic.getContext())
                            .getWindow()
                            .getDecorView();
                        PicturesEnlargeView picturesEnlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, pic);
                        picturesEnlargeView.enlarge(mPic);
                    }
                }
            }
        }));
        add(new ClickBinder(mDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is handled as empty by the url listener's TextUtils.isEmpty check.
                presenter.updateData(0, null);
            }
        }));
    }
}
