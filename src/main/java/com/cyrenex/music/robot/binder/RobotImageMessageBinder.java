/*
 * A robot message row whose content is an image; showing the pictures is handed to
 * RobotPicturesBinder, which gets the preview view and the multi marker.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotImageMessageBinder extends RobotMessageBinder {

    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.multi)
    ImageView multiIcon;

    public RobotImageMessageBinder(RobotChatPresenter presenter, RobotMessagePresenter messagePresenter, View view) {
        super(presenter, messagePresenter, view);
        ButterKnife.bind(this, view);

        // Added after the base children, so it comes last in the composite.
        add(new RobotPicturesBinder(messagePresenter, image, multiIcon));
    }
}
