/*
 * Binds a guide post row: its avatar, name, creation time and a picture sized to the screen.
 * Avatar and name both open the author's profile. A tap anywhere on the row opens WebActivity with
 * the post id and text.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.web.WebActivity;

public class GuidePostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.image)
    SimpleDraweeView image;

    public GuidePostBinder(PostPresenter presenter, View view) {
        ButterKnife.bind(this, view);

        // The time, avatar and name binders are children of this composite, and the avatar binder
        // reads from the post's userPresenter rather than the post itself.
        add(new PostCreatedTimeBinder(presenter, mTime, true));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new PostNameBinder(presenter, mName));
        // Registered directly on the presenter rather than added as a child binder. It reloads the
        // image whenever the picture changes.
        presenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Target width is the screen width minus 105 dp: on a 1080 px screen at density 3,
                // that is 1080 - 315 = 765 px.
                CommonUtils.loadPictureWidth(image, presenter.getPicture(), CommonUtils.getScreenWidth(Application.getInstance()) - CommonUtils.dpToPx(Application.getInstance(), 105.0F));
            }
        });
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar, mName));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(v.getContext(), presenter.getId(), presenter.getText());
            }
        }));
    }
}
