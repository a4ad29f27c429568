/*
 * Shows a robot message's network pictures in one image view, with an indicator when there are
 * several, and opens an enlarged viewer on tap. A listener on the presenter's pictures property
 * sets visibility and loads the thumbnail. The click binder, added as a child, reads the same list
 * again at tap time.
 */
package com.cyrenex.music.robot.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

import app.util.CommonUtils;

import java.util.List;

/**
 * 网络图片Binder
 */
public class RobotPicturesBinder extends CompositeBinder {
    public RobotPicturesBinder(final RobotMessagePresenter messagePresenter, final SimpleDraweeView image, final ImageView indicator) {
        messagePresenter.addPropertyChangeListener("pictures", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<?> pictures = messagePresenter.getPictures();
                if (CommonUtils.isEmpty(pictures)) {
                    image.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                } else {
                    // With 3 pictures the indicator shows; with exactly 1, only the image shows.
                    image.setVisibility(View.VISIBLE);
                    // When the list is empty both the image and the indicator are hidden.
                    indicator.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
                    // Only the presenter's single getPicture value is loaded into the thumbnail,
                    // with the 0.6f passed to loadPictureFit; the whole list is used by the
                    // viewer.
                    CommonUtils.loadPictureFit(image, messagePresenter.getPicture(), 0.6f);
                }
            }
        });
        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image's context must be an Activity, since the enlarged view is placed into
                // that window's decor view.
                ViewGroup containerView = (ViewGroup) ((Activity) image.getContext()).getWindow().getDecorView();
                // The list is checked again at tap time rather than relying on the last property
                // change.
                if (!CommonUtils.isEmpty(messagePresenter.getPictures())) {
                    // The viewer always opens at index 0, and enlarge starts from the tapped image
                    // view.
                    PicturesEnlargeView viewHolder = new PicturesEnlargeView(containerView.getContext(), containerView, messagePresenter.getPictures(), 0);
                    viewHolder.enlarge(image);
                }
            }
        }));
    }

}
