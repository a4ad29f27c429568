/*
 * Keeps one picture tile in step with its PicturePresenter. A listener on "url" loads the image
 * into the drawee view, and a listener on "status" switches the sending and error overlays.
 * Tapping the error overlay asks the ReportPresenter to add the same url again with true as its
 * second argument, where ReportFragment.sendPicture passes false.
 */
package com.cyrenex.music.report.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.report.presenter.PicturePresenter;
import com.cyrenex.music.report.presenter.ReportPresenter;

public class PictureBinder extends CompositeBinder {
    @BindView(R.id.image)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.sendStatus)
    FrameLayout mSendStatus;
    @BindView(R.id.sending)
    View mSending;
    @BindView(R.id.sendError)
    View mSendError;

    public PictureBinder(final View view, final ReportPresenter presenter, final PicturePresenter picture) {
        ButterKnife.bind(this, view);
        picture.addPropertyChangeListener("url", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String url = picture.getUrl();
                // A null or empty url leaves the previous image in place instead of clearing it.
                if (!TextUtils.isEmpty(url)) {
                    mSimpleDraweeView.setImageURI(url);
                }
            }
        });
        picture.addPropertyChangeListener("status", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // 0: sending, 2: failed, anything else: done
                switch (picture.getStatus().ordinal()) {
                    case 0:
                        mSending.setVisibility(View.VISIBLE);
                        mSendError.setVisibility(View.GONE);
                        mSendStatus.setVisibility(View.VISIBLE);
                        return;
                    case 2:
                        mSending.setVisibility(View.GONE);
                        mSendError.setVisibility(View.VISIBLE);
                        mSendStatus.setVisibility(View.VISIBLE);
                        return;
                    default:
                        // Hiding the container hides both child overlays without changing their
                        // own visibility.
                        mSendStatus.setVisibility(View.GONE);
                        return;
                }
            }
        });
        add(new ClickBinder(mSendError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the url at tap time, so it resends whatever the tile holds now.
                presenter.addPicture(picture.getUrl(), true);
            }
        }));
    }
}
