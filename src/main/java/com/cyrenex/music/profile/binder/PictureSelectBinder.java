/*
 * Shows one selectable picture in the history grid. Tapping the image enlarges it, and tapping the
 * check toggles it in PostPicturesPresenter's selection. The check mark is set from the presenter
 * on each url change and after each select or deselect call, and the presenter's isFull check
 * blocks further selection.
 */
package com.cyrenex.music.profile.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.profile.presenter.PostPicturesPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.tencent.qcloud.picture.internal.ui.widget.CheckView;

/**
 * 选择上传图片
 */

public class PictureSelectBinder extends CompositeBinder {
    @BindView(R.id.picture)
    SimpleDraweeView image;

    @BindView(R.id.select)
    CheckView select;

    public PictureSelectBinder(View view, PicturePresenter picturePresenter, PostPicturesPresenter presenter) {
        ButterKnife.bind(this, view);

        picturePresenter.addPropertyChangeListener("url", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Each url change reloads the image and recomputes the check from the presenter,
                // so the mark matches the selection for the picture now shown.
                image.setImageURI(picturePresenter.getUrl());
                select.setChecked(presenter.isSelected(picturePresenter.getPicture()));
            }
        });
        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The view's context must be an Activity for this cast. The enlarged view shows
                // just this picture.
                ViewGroup decorView = (ViewGroup) ((Activity) clickedView.getContext()).getWindow().getDecorView();

                PicturesEnlargeView enlargeView;
                enlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, picturePresenter.getPicture());
                enlargeView.enlarge(clickedView);
            }
        }));
        add(new ClickBinder(select, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // A checked picture can be deselected even when the selection is full.
                if (select.isChecked()) {
                    presenter.deselectPicture(picturePresenter.getPicture());
                    // Both the deselect and select branches set the checkbox here so the view
                    // matches the selection.
                    select.setChecked(false);
                } else if (presenter.isFull()) {
                    // At the limit the check is left unchanged and a toast shows the maximum. With
                    // getMaxSelectableCount() of 9 and the presenter full, tapping an unchecked
                    // picture only shows the message; deselecting one first lets the next tap
                    // select.
                    ToastUtils.show(Application.getInstance(), clickedView.getResources().getString(R.string.picture_count_limit, presenter.getMaxSelectableCount()));
                } else {
                    presenter.selectPicture(picturePresenter.getPicture());
                    select.setChecked(true);
                }
            }
        }));
    }

}
