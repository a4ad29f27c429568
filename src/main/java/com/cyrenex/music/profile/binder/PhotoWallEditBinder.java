/*
 * Drives one picture tile on the photo-posting screen: its image, an upload-status overlay, a tap
 * menu to delete or enlarge, and a retry action. The image and overlay follow the
 * PicturePresenter's url and status properties. Deletion and re-upload are calls on the shared
 * PhotosWithAddPresenter.
 */
package com.cyrenex.music.profile.binder;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

/**
 * 发图片页面对每张图片的操作
 */

public class PhotoWallEditBinder extends CompositeBinder {

    @BindView(R.id.image)
    SimpleDraweeView mSimpleDraweeView;

    @BindView(R.id.sendStatus)
    FrameLayout mSendStatus;

    @BindView(R.id.sending)
    View mSending;

    @BindView(R.id.sendError)
    View mSendError;

    public PhotoWallEditBinder(View view, PhotosWithAddPresenter presenter, PicturePresenter picturePresenter) {
        ButterKnife.bind(this, view);

        picturePresenter.addPropertyChangeListener("url", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String url = picturePresenter.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // An empty or null url keeps the previous image.
                    mSimpleDraweeView.setImageURI(url);
                }
            }
        });

        picturePresenter.addPropertyChangeListener("status", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Branches on the status enum's ordinal, so the cases depend on the enum's
                // declaration order. Reordering its constants changes which state shows the
                // spinner or the error.
                switch (picturePresenter.getStatus().ordinal()) {
                    case 0: // sending
                        mSending.setVisibility(View.VISIBLE);
                        mSendError.setVisibility(View.GONE);
                        mSendStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2: // send failed
                        mSending.setVisibility(View.GONE);
                        mSendError.setVisibility(View.VISIBLE);
                        mSendStatus.setVisibility(View.VISIBLE);
                        break;
                    // Every other ordinal, including 1, hides the whole overlay; the spinner and
                    // error views keep their last visibility but are not seen.
                    default:
                        mSendStatus.setVisibility(View.GONE);
                        break;
                }
            }
        });

        add(new ClickBinder(mSimpleDraweeView, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The menu dialog comes from AtTextBinderHelper, and its listener receives the id
                // of the tapped entry.
                PopMenuDialog dialog = AtTextBinderHelper.createPictureMenuDialog(clickedView.getContext(),
                        new PopMenuDialog.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(int menuText, DialogInterface dialog) {
                                // The menu ids 1 and 2 must match the entries built by
                                // createPictureMenuDialog. Any other id only closes the dialog.
                                if (menuText == 1) {//删除
                                    // Removal is by the picture's item id, so the presenter finds
                                    // the tile by id rather than by position.
                                    presenter.removeByItemId(picturePresenter.getPicture().getItemId());
                                } else if (menuText == 2) {//放大
                                    // The context must be an Activity for this cast. The enlarged
                                    // view shows only this one picture.
                                    ViewGroup decorView = (ViewGroup) ((Activity) mSimpleDraweeView.getContext()).getWindow().getDecorView();
                                    PicturesEnlargeView enlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, picturePresenter.getPicture());
                                    enlargeView.enlarge(mSimpleDraweeView);
                                }
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        }));

        add(new ClickBinder(mSendError, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error overlay uploads the same url again through the presenter.
                presenter.uploadPicture(picturePresenter.getUrl(), true);
            }
        }));
    }
}
