/*
 * Binds a robot message that carries a post. The post's first image is shown in the image view,
 * and tapping the image opens the post's url. The image field is filled by ButterKnife through the
 * generated view binding, so that binding has to run before the click binder is built.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotTaobaoPostMessageBinder extends RobotMessageBinder {
    @BindView(R.id.image)
    SimpleDraweeView image;

    public RobotTaobaoPostMessageBinder(RobotChatPresenter robotChatPresenter, RobotMessagePresenter messagePresenter, View view) {
        super(robotChatPresenter, messagePresenter, view);
        // This must come before the ClickBinder below, which would otherwise be given a null image
        // field.
        ButterKnife.bind(this, view);
        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Post post = messagePresenter.getPost();
                // With no post loaded, the tap is ignored.
                if (post != null) {
                    // The application instance is passed as context. The last argument is true
                    // only when the post's subCategory equals 1.
                    CommonUtils.openTaobaoLink(Application.getInstance(), post.url, post.subCategory == 1);
                }
            }
        }));
        messagePresenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = messagePresenter.getPost();
                // With no post or an empty image list, the view keeps whatever it showed before.
                // Otherwise the first image's thumb is shown, scaled to fit inside the view
                // without cropping.
                if (post != null && !CommonUtils.isEmpty(post.imageList)) {
                    image.setImageURI(post.imageList.get(0).thumb);
                    image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                }
            }
        });
    }
}
