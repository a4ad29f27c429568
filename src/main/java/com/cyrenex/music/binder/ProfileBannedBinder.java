/*
 * Fills a restricted profile view. Name, sex, avatar, description and photo wall each get their
 * own child binder fed by the same UserPresenter, and a tap on the banned view opens a fixed web
 * page. All display work is delegated to the child binders, which this composite binds and unbinds
 * together.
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

public class ProfileBannedBinder extends CompositeBinder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.banned)
    View mBanned;
    @BindView(R.id.photo_wall)
    FrameLayout mPhotoWall;

    public ProfileBannedBinder(final UserPresenter presenter, final View view) {
        ButterKnife.bind(this, view);
        add(new UserNameBinder(presenter, name));
        add(new UserSexBinder(presenter, sex));
        add(new AvatarBinder(presenter, avatar, true, false));
        add(new UserDescBinder(presenter, mDesc));
        add(new PhotoWallListBinder(mPhotoWall, presenter, false));
        add(new ClickBinder(mBanned, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity with a fixed page address and an empty string as the second
                // argument.
                WebActivity.start(v.getContext(), "http://music.example/web/banned.html", "");
            }
        }));
    }
}
