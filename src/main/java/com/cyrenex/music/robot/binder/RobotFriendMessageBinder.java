/*
 * Extends the shared robot message row with a block for the user a message refers to: avatar,
 * name, and a clickable area that opens that user's profile. The base constructor runs first and
 * binds the text, owner avatar and action tags. This class then binds its own three views and adds
 * three more child binders to the same composite.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotFriendMessageBinder extends RobotMessageBinder {

    @BindView(R.id.avatar_friend)
    SimpleDraweeView mFriendAvatar;
    @BindView(R.id.name_friend)
    TextView mFriendName;
    @BindView(R.id.friend_container)
    View mFriend;

    /**
     * messagePresenter is final so the click listener below can read it.
     */
    public RobotFriendMessageBinder(RobotChatPresenter presenter, final RobotMessagePresenter messagePresenter, View view) {
        super(presenter, messagePresenter, view);
        ButterKnife.bind(this, view);

        add(new AvatarBinder(messagePresenter.userPresenter, mFriendAvatar, false, false));
        add(new UserNameBinder(messagePresenter.userPresenter, mFriendName));
        add(new ClickBinder(mFriend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only once getUser returns a user; while it is null a tap does
                // nothing.
                if (messagePresenter.userPresenter.getUser() != null) {
                    ProfileActivity.start(v.getContext(), messagePresenter.userPresenter.getUser());
                }
            }
        }));
    }
}
