/*
 * Shows the reduced profile of a user who has blocked the viewer. Name, sex, avatar, description
 * and photo wall are bound from the UserPresenter, and tapping the blocked notice opens a fixed
 * web page. Songs, singers, counts and the empty placeholder are not wired here.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.web.WebActivity;

public class ProfileOthersBlockedMeBinder extends CompositeBinder {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.sex)
    ImageView sex;

    @BindView(R.id.blocked)
    View mBlocked;

    @BindView(R.id.photo_wall)
    FrameLayout mPhotoWall;

    public ProfileOthersBlockedMeBinder(final UserPresenter presenter, View view) {
        // Runs before the child binders, which take the fields as arguments.
        ButterKnife.bind(this, view);
        add(new UserNameBinder(presenter, name));
        add(new UserSexBinder(presenter, sex));
        add(new AvatarBinder(presenter, avatar, true, false));
        add(new UserDescBinder(presenter, mDesc));
        add(new PhotoWallListBinder(mPhotoWall, presenter, false));

        add(new ClickBinder(mBlocked, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is a constant, and the title argument is an empty string.
                WebActivity.start(v.getContext(), "http://app.example/web/blocked.html", "");
            }
        }));
    }
}
