/*
 * Shows one photo-wall thumbnail and, on tap, opens a full-screen viewer over the whole wall. The
 * thumbnail follows the PicturePresenter's thumb property, and the viewer reads the user's photo
 * list from UserPresenter.photosPresenter. When the profile is not the viewer's own, the viewer
 * offers a report action that sends the chosen report type to the user presenter.
 */
package com.cyrenex.music.profile.binder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import app.util.CommonUtils;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 点击图片放大
 */

public class PhotoWallBinder extends CompositeBinder {
    @BindView(R.id.image)
    SimpleDraweeView mSimpleDraweeView;

    public PhotoWallBinder(View view, UserPresenter presenter, PicturePresenter picturePresenter) {

        ButterKnife.bind(this, view);

        picturePresenter.addPropertyChangeListener("thumb",new PropertyListener(){
            @Override
            public void propertyChanged() {
                String url = picturePresenter.getThumb();
                // An empty or null thumb leaves the current image in place.
                if (!TextUtils.isEmpty(url)) {
                    // A controller is used rather than setImageURI so that animated images start
                    // playing on their own.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setCallerContext("EnlargeView")
                            .setUri(url)
                            .setAutoPlayAnimations(true)
                            .build();
                    mSimpleDraweeView.setController(controller);
                }
            }
        });

        add(new ClickBinder(mSimpleDraweeView, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The view's context must be an Activity, or this cast throws ClassCastException.
                // The decor view is passed to PicturesEnlargeView as its host.
                ViewGroup decorView = (ViewGroup) ((Activity) mSimpleDraweeView.getContext()).getWindow().getDecorView();
                List<Picture> pictures = presenter.photosPresenter.getItems();
                // With no photos, the tap does nothing.
                if (!CommonUtils.isEmpty(pictures)) {
                    ArrayList<Picture> picturesList = new ArrayList<>();
                    picturesList.addAll(pictures);
                    // The list is shown reversed, so the start position is mirrored too. With 5
                    // photos and index 1, the viewer opens at 5 - 1 - 1 = 3, which in the reversed
                    // copy is the item that was at 1.
                    Collections.reverse(picturesList);
                    PicturesEnlargeView enlargeView;
                    // Passing null as the action listener leaves out the report action on the
                    // user's own wall.
                    enlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, picturesList, presenter.photosPresenter.size() - 1 - picturePresenter.getIndex(), true, presenter.getIsMine() ? null : new PicturesEnlargeView.PictureActionListener() {//举报
                        @Override
                        public void onAction(final String id) {
                            AtTextBinderHelper.showReportDialog(clickedView.getContext(), new Mapper() {
                                @Override
                                public Object call(Object o) {
                                    // The dialog hands back the chosen report type as the mapper
                                    // argument, unboxed here to an int.
                                    int reportType = (int)o;
                                    presenter.reportWallPhoto(reportType,id);
                                    return null;
                                }
                            });
                        }
                    });
                    enlargeView.enlarge(mSimpleDraweeView);
                }
            }
        }));
    }
}
