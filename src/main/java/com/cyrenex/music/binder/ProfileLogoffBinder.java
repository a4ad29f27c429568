/*
 * Shows a profile with only its name, sex, avatar and description bound, each through a child
 * binder fed by the same UserPresenter and added to this composite. The photo wall is hidden and
 * the action container is drawn at half opacity.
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

public class ProfileLogoffBinder extends CompositeBinder {

  @BindView(R.id.name) TextView name;
  @BindView(R.id.desc) TextView mDesc;
  @BindView(R.id.avatar) SimpleDraweeView avatar;
  @BindView(R.id.sex) ImageView sex;
  @BindView(R.id.action_container) View mActionContainer;
  @BindView(R.id.photo_wall) FrameLayout mPhotoWall;

  public ProfileLogoffBinder(UserPresenter presenter, View view) {
    // This must come first, because the view fields stay null until bound and each child binder
    // below takes one of them.
    ButterKnife.bind(this, view);
    add(new UserNameBinder(presenter, name));
    add(new UserSexBinder(presenter, sex));
    add(new AvatarBinder(presenter, avatar, true, false));
    add(new UserDescBinder(presenter, mDesc));

    mPhotoWall.setVisibility(View.GONE);
    mActionContainer.setAlpha(0.5f);
  }
}
