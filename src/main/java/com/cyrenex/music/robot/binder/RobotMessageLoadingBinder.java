/*
 * Binds the placeholder row shown while a robot reply is pending: an animated indicator and the
 * owner's avatar. Tapping the avatar opens the user's profile on their own message and the robot
 * settings screen otherwise.
 */
package com.cyrenex.music.robot.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.robot.RobotSettingActivity;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotMessageLoadingBinder extends CompositeBinder {


    @BindView(R.id.avatar)
    public SimpleDraweeView mAvatar;

    /**
     * The layout's loading ImageView must hold an AnimationDrawable or the cast below throws; its
     * animation starts once here in the constructor, not in bind.
     */
    public RobotMessageLoadingBinder(final RobotMessagePresenter messagePresenter,
                                     View view) {
        ButterKnife.bind(this, view);

        // start the typing indicator animation
        ((AnimationDrawable) ((ImageView) view.findViewById(R.id.loading)).getDrawable()).start();
        add(new AvatarBinder(messagePresenter.ownerPresenter, mAvatar, false, false));
        add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own messages open the owner's profile; any other message leads to
                // RobotSettingActivity instead.
                if (messagePresenter.getIsSelf()) {
                    ProfileActivity.start(v.getContext(), messagePresenter.ownerPresenter.getUser());
                } else {
                    new IntentBuilder(RobotSettingActivity.class).start(v.getContext());
                }
            }
        }));

    }
}
